/*
 * Draws a white circle that grows and brightens over 200 ms while the view is pressed, then fades
 * and widens to full size over 400 ms after release. Each draw reads the pressed state and
 * advances a small state machine kept in pressed, pressTime, radius and alpha. It calls
 * invalidateSelf while an animation is still running.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class PressRippleDrawable extends Drawable
{
	
	private static final Interpolator decelerator = new DecelerateInterpolator(2.0f);
	private Paint paint;
	private float radius;
	private boolean pressed;
	private long pressTime;
	private float scale = 0.95f;
	private int alpha;
	
	public PressRippleDrawable(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xffffffff);
	}
	
	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		
		boolean currentPressState = false;
		int[] states = getState();
		for(int i = 0; i < states.length; i++)
		{
			if(states[i] == android.R.attr.state_pressed)
			{
				currentPressState =  true;
				break;
			}
		}
		// The full-size circle spans 95 percent of the larger side: bounds of 100 by 80 give w 95,
		// h 76 and a max radius of 47.
		int w = (int)(scale*(bounds.right - bounds.left));
		int h = (int)(scale*(bounds.bottom - bounds.top));
		float cx = ((bounds.right- bounds.left)/2.0f);
		float cy = ((bounds.bottom - bounds.top)/2.0f);
		// largest ripple radius
		int max = (w>=h?w:h)/2;
		
		int maxAlpha = 150;
		
		// The press has just begun: only the start time is recorded, and the circle first shows on
		// the redraw this requests.
		if(!pressed && currentPressState)
		{
			pressTime = System.currentTimeMillis();
			pressed = true;
			invalidateSelf();
		}
		else if(pressed && currentPressState)
		{
			long deltatime = System.currentTimeMillis()-pressTime;
			if(deltatime <= 200)
			{
				// DecelerateInterpolator with factor 2 gives 1 minus (1 - t) to the fourth power,
				// so at 100 ms t is 0.5, inter 0.9375, alpha 140 and the radius about 44 for max
				// 47.
				float inter = decelerator.getInterpolation(deltatime*1.0f/200);
				
				alpha = (int)(maxAlpha*inter);
				radius = inter*max;
				paint.setAlpha(alpha);
				canvas.drawCircle(cx, cy, radius, paint);
				invalidateSelf();
			}else{
				// Growth is done: the circle stays at full size and alpha 150 with no further
				// redraw request.
				pressTime = 0;
				alpha = maxAlpha;
				radius = max;
				paint.setAlpha(alpha);
				canvas.drawCircle(cx, cy, radius, paint);
			}
		}
		else if(pressed)
		{
			// Release: the fade starts from whatever radius and alpha the press reached.
			pressed = false;
			pressTime = System.currentTimeMillis();
			paint.setAlpha(alpha);
			canvas.drawCircle(cx, cy, radius, paint);
			invalidateSelf();
			
		}
		else
		{
			long deltatime = System.currentTimeMillis()-pressTime;
			if(deltatime <= 400)
			{
				// inter falls from 1 to 0, so alpha fades to nothing while the radius moves out
				// from the release radius to max.
				float inter = (400-deltatime)*1.0f/400;
				paint.setAlpha((int)(alpha*inter));
				canvas.drawCircle(cx, cy, max-inter*(max-radius), paint);
				invalidateSelf();
			}else{

				// Past 400 ms, or with pressTime 0 before any press, nothing is drawn and the
				// values reset.
				pressTime = 0;
				alpha = 0;
				radius = 0.0f;
			}
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void setAlpha(int alphaValue) {
		
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		
	}
	
	public boolean isStateful(){
		return true;
	}
	
	/**
	 * Invalidating and returning true makes every state change redraw, which is how draw sees
	 * presses and releases.
	 */
	protected boolean onStateChange(int[] stateSet){
		invalidateSelf();
		return true;
	}
}
