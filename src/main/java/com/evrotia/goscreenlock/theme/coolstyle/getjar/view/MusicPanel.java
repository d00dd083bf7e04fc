/*
 * Shows a large disc image that spins while music plays, with previous, play/pause and next
 * buttons and a volume view laid over it. initViews builds the children and a MusicManager that
 * reports playback changes back through onMusicStateChanged. Clicks on the ControlBar buttons
 * reach onClick, which drives the manager. The spin is one infinite RotateAnimation kept on the
 * disc and restarted or cancelled, and the spinning flag prevents a second start. Lifecycle calls
 * are forwarded to the manager, and onColorChange picks the disc image from the theme index.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.music.MusicListener;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.music.MusicManager;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.music.MusicStatus;

/**
 * Music panel with a spinning disc and playback controls.
 */
public final class MusicPanel extends ComFrame implements View.OnClickListener,
		MusicListener {

	/**
	 * Constructor
	 * @param ctx Context object
	 */
	public MusicPanel(Context ctx) {
		// discImage, controlBar and the volume slider are assigned only in initViews, so they must
		// exist once super(ctx) returns. The disc is added first so the control bar draws above it.
		super(ctx);
		addView(discImage);
		addView(controlBar);
		addView(volumeView);
	}

	private FrameLayout.LayoutParams discParams;
	
	ImageView discImage;
	
	private VolumeView volumeView;
	private ControlBar controlBar;
	
	private FrameLayout.LayoutParams controlBarParams;
	private FrameLayout.LayoutParams volumeParams;
	
	/**
	 * Created once and registered with this panel as its listener; the null check keeps a second
	 * initViews call from creating another manager.
	 */
	MusicManager musicManager;
	
	/**
	 * Tracks whether startSpin has run since the last stopSpin, so repeated play events do not
	 * restart the rotation.
	 */
	boolean spinning = false;
	
	@Override
	protected final void initViews() {
		if (musicManager == null) {
			musicManager = new MusicManager(getContext());
			musicManager.setMusicListener(this);
		}
		
		discImage = new ImageView(getContext());
		discParams = new FrameLayout.LayoutParams(
				WeatherSettings.scaleWidth(660), WeatherSettings.scaleWidth(660));
		discParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		// A negative right margin of scaled 332 on a 660-wide disc pushes about half the disc past
		// the right edge, leaving 660-332 = 328 visible.
		discParams.rightMargin = WeatherSettings.scaleWidth(-332);
		discImage.setLayoutParams(discParams);
		
		controlBar = new ControlBar(this, getContext());
		// The bar is the same height as the disc and 328 wide, matching the visible part of the
		// disc, with the same right and centre gravity.
		controlBarParams = new FrameLayout.LayoutParams(
				WeatherSettings.scaleWidth(328), WeatherSettings.scaleWidth(660));
		controlBarParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		controlBar.setLayoutParams(controlBarParams);

		
		volumeView = new VolumeView(getContext());
		volumeParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		volumeParams.gravity = Gravity.CENTER_HORIZONTAL;
		volumeView.setLayoutParams(volumeParams);
		
		// The buttons exist once the ControlBar constructor returns, so listeners can be attached
		// here.
		controlBar.previousButton.setOnClickListener(this);
		controlBar.playButton.setOnClickListener(this);
		controlBar.nextButton.setOnClickListener(this);
	}
	
	
	/**
	 * After the first spin, stopSpin only cancels the animation and leaves it attached, so the
	 * first branch restarts it. Otherwise a new rotation about the disc centre is made, at one
	 * turn per 3.5 s with a linear speed so each lap runs at an even pace.
	 */
	private void startSpin() {
		if (!spinning) {
			if (discImage != null && discImage.getAnimation() != null) {
				discImage.getAnimation().start();
			} else {
				Animation rotateAnimation = new RotateAnimation(0, 359,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setDuration(3500);
				rotateAnimation.setRepeatMode(Animation.RESTART);
				rotateAnimation.setRepeatCount(Animation.INFINITE);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				
				discImage.startAnimation(rotateAnimation);
			}
			spinning = true;
		}
	}
	
	private void stopSpin() {
		if (discImage != null && discImage.getAnimation() != null)
			discImage.getAnimation().cancel();
		spinning = false;
	}

	@Override
	public final void onClick(View view) {
		// The icon and spin are chosen from the state before the toggle. If music is playing, it
		// shows the play icon and stops the spin because playback is about to pause.
		// onMusicStateChanged then syncs both to the reported state.
		if (view == controlBar.previousButton) {
			// Previous music.
			musicManager.previous();
		}
		else if (view == controlBar.playButton) {
			// Toggle pause/ resume.
			if (controlBar != null && controlBar.playButton != null)
				controlBar.playButton.setImageResource(MusicStatus.isPlaying(getContext()) 
						? R.drawable.play_icon_selector
						: R.drawable.pause_icon_selector
				);
			if (MusicStatus.isPlaying(getContext()))stopSpin();
			else startSpin();
			musicManager.togglePlayPause();
		}
		else if(view == controlBar.nextButton){
			// Next music.
			musicManager.next();
		}
	}
	
	@Override
	public final void onColorChange() {
		// The drawable is looked up by name; for example, theme index 2 looks up "music_bg_2".
		discImage.setImageResource(ResourceLookup.getDrawableId(getContext(), "music_bg_" + ThemeColors.themeIndex));
		super.onColorChange();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		musicManager.onResume();
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		musicManager.onPause();
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		musicManager.release(getContext());
		// The volume reference is dropped only after the manager has been released.
		volumeView = null;
	}

	@Override
	public final void onMusicStateChanged() {
		if (controlBar != null && controlBar.playButton != null)
			controlBar.playButton.setImageResource(
					MusicStatus.isPlaying(getContext()) 
					? R.drawable.pause_icon_selector
					: R.drawable.play_icon_selector);
		
		if (MusicStatus.isPlaying(getContext()))
			startSpin();
		else
			stopSpin();
	}


}
