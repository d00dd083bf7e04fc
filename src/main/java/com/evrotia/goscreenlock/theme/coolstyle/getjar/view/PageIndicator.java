/*
 * Draws a centered row of count dots, the selected one opaque white and the rest faint white;
 * setting the count or the selection triggers a redraw.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * <br>类描述: 指示器
 */
public final class PageIndicator extends View
{

    public PageIndicator(Context context)
    {
        super(context);
        count = 3;
        selected = 0;
        dotWidth = 0;
        dotRadius = WeatherSettings.scaleWidth(5);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    protected void onDraw(Canvas canvas)
    {
        canvas.save();
        for (int i = 0; i < count; i++)
        {
            if (selected == i)
                paint.setColor(0xffffffff);
            else
            	paint.setColor(0x33FFFFFF);
            
            // dotWidth keeps the last positive view width, so before layout the row is centered on
            // x 0.
            if(getWidth()>0)
            	dotWidth = getWidth();
            // Dots sit 4 radii apart with the row centered: with count 3, radius 5 and width 200
            // the centers are 80, 100 and 120, all at y 15.
            canvas.drawCircle(dotWidth / 2 - dotRadius * (2 * count - 1) + dotRadius * (4 * i + 1), 3 * dotRadius, dotRadius, paint);
        }

        canvas.restore();
    }

    /**
     * An index outside 0 to count-1 leaves every dot faint.
     */
    public void setSelected(int selected)
    {
        this.selected = selected;
        invalidate();
    }

    public void setCount(int count)
    {
        this.count = count;
        invalidate();
    }

    private int count;
    private int selected;
    private int dotWidth;
    private float dotRadius;
    private Paint paint;
}
