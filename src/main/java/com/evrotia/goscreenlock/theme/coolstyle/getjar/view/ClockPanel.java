/*
 * Root of the clock screen: builds the header (date/time row plus alarm bar) and a battery footer
 * at the bottom, then keeps them current. updateDateTime rewrites the time, AM/PM and date text,
 * and onColorChange recolours the time. onResume shows or hides the alarm row depending on whether
 * an alarm is set. A click on the alarm bar goes to the listener set with setListener.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class ClockPanel extends ComFrame
{
	DatePanel dateTimeRow;			
	AlarmBar alarmBar;
	BatteryBar footer;
	FrameLayout.LayoutParams footerParams;	
	private WeatherScreenView listener;  
	    
	public ClockPanel(Context context) {
		super(context);
	}

	@Override
	protected final void buildLayout() {
		// dateTimeRow and alarmBar must exist before ClockHeaderFrame is built, since that frame
		// adds both from this panel.
		this.dateTimeRow = new DatePanel(this, this.getContext());        
		this.alarmBar = new AlarmBar(this, this.getContext());
	    ClockHeaderFrame clockHeaderFrame = new ClockHeaderFrame(this, this.getContext());
	    
	    this.alarmBar.setOnClickListener(new ClockClickListener(this));
	    
        this.footer = new BatteryBar(this.getContext());
        this.footerParams = new FrameLayout.LayoutParams(WeatherSettings.screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        this.footer.setLayoutParams(this.footerParams);	 
	    
		this.addView(clockHeaderFrame);
		this.addView(this.footer);
	}

	@Override
	public final void onColorChange() {
        // Only the time text is recoloured here before the call passes on to the superclass.
        if (this.dateTimeRow.timeRow.timeView != null) {
        	this.dateTimeRow.timeRow.timeView.setTextColor(ThemeColors.getColor());    	
        }
    
        super.onColorChange();
	}

	@Override
	public final void updateDateTime()
	{
		if (this.dateTimeRow != null)
		{
			if (this.dateTimeRow.timeRow != null)
			{
				if (this.dateTimeRow.timeRow.timeView != null)
				{
					String hourStr = DateTimeText.formatHour(this.getContext());
					String minuteStr = DateTimeText.formatMinute(this.getContext());
					this.dateTimeRow.timeRow.timeView.setText(hourStr + ":" + minuteStr);
				}				

				// amPmView is null in 24-hour mode, because TimeRow creates it only when
				// use24HourTime is 0.
				if (this.dateTimeRow.timeRow.amPmView != null) {
					this.dateTimeRow.timeRow.amPmView.setText(DateTimeText.formatAmPm(this.getContext()));
				}
			}
		
			if (this.dateTimeRow.dateText != null) {				
				// The weekday and the date are joined by a bare comma with no space.
				this.dateTimeRow.dateText.setText(DateTimeText.formatWeekday(this.getContext()) + "," + DateTimeText.formatDate(this.getContext()));
			}
		}
	}

	@Override	
	public final void onResume() {
		super.onResume();
		if (this.alarmBar != null) {
			String nextAlarm = DateTimeText.getNextAlarm(this.getContext());
			// The result is compared with the exact string " Not set", leading space included; in
			// that case the icon-and-text row becomes INVISIBLE and still keeps its space in the
			// layout.
			if (" Not set".equals(nextAlarm)) {
				this.alarmBar.alarmInfo.setVisibility(View.INVISIBLE);
			}else {
				this.alarmBar.alarmInfo.setVisibility(View.VISIBLE);				
				this.alarmBar.alarmText.setText(nextAlarm);
			}
		}
	}   
		
	public final WeatherScreenView getListener() {
		return this.listener;
	}

	public final void setListener(WeatherScreenView listener) {
		this.listener = listener;
	}
}
