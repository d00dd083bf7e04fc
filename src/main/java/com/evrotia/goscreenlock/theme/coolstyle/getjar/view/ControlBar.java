/*
 * Builds the music panel's previous, play/pause and next buttons as image views of one size, each
 * padded so its icon sits centred in its cell. The constructor adds the buttons created in
 * initViews, so they must exist once super(ctx) returns. MusicPanel attaches the click listeners
 * and swaps the play icon as playback changes.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.music.MusicStatus;

/**
 * The controller view of the music panel.
 * 
 */
final class ControlBar extends BaseLayout {

	/**
	 * Constructor
	 * @param musicPanel Music panel
	 * @param ctx Context object
	 */
	public ControlBar(MusicPanel musicPanel, Context ctx) {
		super(ctx);
		panel = musicPanel;
		// The add order of next, play and previous sets the buttons' order in the layout.
		addView(nextButton);
		addView(playButton);
		addView(previousButton);
	}

	ImageView previousButton;
	ImageView playButton;
	ImageView nextButton;
	
	private LinearLayout.LayoutParams previousParams;
	private LinearLayout.LayoutParams playParams;
	private LinearLayout.LayoutParams nextParams;
	final MusicPanel panel;

	@Override
	protected final void initViews() {
		// Each cell is a third of the scaled 660 height and half of the scaled 328 width, the same
		// size MusicPanel gives the whole bar. With unscaled values a cell is 164 wide and 220
		// tall.
		int buttonHeight = WeatherSettings.scaleWidth(660) / 3;
		int buttonWidth = WeatherSettings.scaleWidth(328) / 2;
		
		previousButton = new ImageView(getContext());
		previousButton.setImageResource(R.drawable.pres_icon_selector);
		previousParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		// The padding leaves exactly an icon-sized box in the middle. With unscaled values that is
		// 82-21 = 61 px on each side and 110-42 = 68 px top and bottom, which leaves 42×84 for the
		// icon.
		previousButton.setPadding(
				buttonWidth / 2 - WeatherSettings.scaleWidth(42) / 2,
				buttonHeight / 2 - WeatherSettings.scaleWidth(84) / 2,
				buttonWidth / 2 - WeatherSettings.scaleWidth(42) / 2,
				buttonHeight / 2 - WeatherSettings.scaleWidth(84) / 2
		);
		previousParams.gravity = Gravity.RIGHT;
		previousButton.setLayoutParams(previousParams);
		
		playButton = new ImageView(getContext());
		// Shows pause while music plays, matching MusicPanel.onMusicStateChanged.
		playButton.setImageResource(MusicStatus.isPlaying(getContext())
				? R.drawable.pause_icon_selector
				: R.drawable.play_icon_selector 
		);
		playParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		playButton.setPadding(
				buttonWidth / 2 - WeatherSettings.scaleWidth(54) / 2,
				buttonHeight / 2 - WeatherSettings.scaleWidth(64) / 2,
				buttonWidth / 2 - WeatherSettings.scaleWidth(54) / 2,
				buttonHeight / 2 - WeatherSettings.scaleWidth(64) / 2
		);
		playParams.gravity = Gravity.LEFT;
		// Shifts the play button by a fifth of the cell width, for example 164/5 = 32 px unscaled.
		playParams.leftMargin = buttonWidth / 5;
		playButton.setLayoutParams(playParams);

		nextButton = new ImageView(getContext());
		nextButton.setImageResource(R.drawable.next_icon_selector);
		nextParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
		nextButton.setPadding(
				buttonWidth / 2 - WeatherSettings.scaleWidth(42) / 2,
				buttonHeight / 2 - WeatherSettings.scaleWidth(84) / 2,
				buttonWidth / 2 - WeatherSettings.scaleWidth(42) / 2,
				buttonHeight / 2 - WeatherSettings.scaleWidth(84) / 2
		);
		nextParams.gravity = Gravity.RIGHT;
		nextButton.setLayoutParams(nextParams);
	}

}
