/*
 * Horizontal row of four theme-colour swatches. It scales a check-mark bitmap once to a
 * scaleWidth(100) square, and each ColorSwatchView draws that bitmap over itself while it is the
 * selected colour. A tap saves the chosen index through ThemeSettingProvider, updates
 * ThemeColors.themeIndex and notifies the colour listener. onColorChange then invalidates the
 * swatches so the check mark moves to the new one.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.ThemeSettingProvider;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.BitmapLoader;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.ResourceLookup;

final class ColorPickerBar extends BaseLayout
  implements View.OnClickListener
{
  /**
   * Shared by every swatch; it is left null when the drawable fails to load.
   */
  Bitmap colorCheckBitmap;
  final SwitchPanel panel;

  public ColorPickerBar(SwitchPanel panel, Context context)
  {
    this.panel = panel;
    super(context);
  }

  @Override
  protected final void buildLayout()
  {
    setOrientation(LinearLayout.HORIZONTAL);
    this.colorCheckBitmap = BitmapLoader.getInstance().loadBitmap(getResources(), R.drawable.cool_color_check);
    int scaledWidth = WeatherSettings.scaleWidth(100);
    int scaledHeight = WeatherSettings.scaleWidth(100);
    Bitmap colorCheck = null;
    
    if (this.colorCheckBitmap != null)
    {
        int colorCheckWidth = this.colorCheckBitmap.getWidth();
        int colorCheckHeight = this.colorCheckBitmap.getHeight();
        Matrix m = new Matrix();
        // Separate x and y factors stretch the source to exactly scaledWidth by scaledHeight; for
        // example, a 50x50 source with a 100-unit target gives 2.0 on both axes.
        float xScale = (float)scaledWidth / colorCheckWidth;
        float yScale = (float)scaledHeight / colorCheckHeight; 
        m.postScale(xScale, yScale);        
        colorCheck = Bitmap.createBitmap(this.colorCheckBitmap, 0, 0, colorCheckWidth, colorCheckHeight, m, true);
    }
    
    // The scaled copy (or null) replaces the unscaled load, so only the scaled bitmap is kept.
    this.colorCheckBitmap = colorCheck;
    
	for (int idx = 0; idx < 4; idx++)
	{		    
		ColorSwatchView colorSwatch = new ColorSwatchView(this, getContext());
	    // Drawables are looked up by name, cool_color_0 to cool_color_3, so the swatch at position
	    // idx shows colour idx.
	    int colorId = ResourceLookup.getDrawableId(this.getContext(), "cool_color_" + idx);
	    colorSwatch.setImageResource(colorId);		    
	    LinearLayout.LayoutParams colorSwatchParams = new LinearLayout.LayoutParams(this.panel.gridParams.width / 4, this.panel.gridParams.width / 4);		    		    		    
	    // Padding centres a scaleWidth(100) image in a cell one quarter of the grid width wide. If
	    // gridParams.width is 600 and scaleWidth(100) is 100, each cell is 150 and the padding is
	    // 75 - 50 = 25 on each side.
	    int totalHorizontalPadding = colorSwatchParams.width / 2 - WeatherSettings.scaleWidth(100) / 2;
	    int totalVerticalPadding = colorSwatchParams.height / 2 - WeatherSettings.scaleWidth(100) / 2;
	    		    
	  	colorSwatch.setPadding(totalHorizontalPadding, totalVerticalPadding, totalHorizontalPadding, totalVerticalPadding);
	  	colorSwatch.setLayoutParams(colorSwatchParams);
	    colorSwatch.setOnClickListener(this);		    
	    // The tag carries the colour index that onClick saves and that ColorSwatchView compares
	    // with ThemeColors.themeIndex.
	    colorSwatch.setTag(Integer.valueOf(idx));	    
	    this.addView(colorSwatch);
	}  
	}

	@Override
	public final void onColorChange() {
		final int itemCount = getChildCount();
		
	    for (int i = 0;i < itemCount; i++) {
	    	View child = getChildAt(i);
	    	if (child instanceof ImageView) {
	    		child.invalidate();
	    	}
	    }
	}

	@Override
	public final void onClick(View item) {
	    Integer idx = (Integer)item.getTag();	    
	    
	    // Tapping the swatch that is already selected does nothing: nothing is saved and no
	    // listener fires.
	    if (ThemeColors.themeIndex != idx) {
	    	Context context = getContext();
	    	
	    	// The index is stored as its decimal string.
	    	ThemeSettingProvider.saveColorIndex(context, "" + idx.intValue());
            ThemeColors.themeIndex = idx.intValue();
            ThemeColors.getListener().onColorChange();
	    }
	}
}
