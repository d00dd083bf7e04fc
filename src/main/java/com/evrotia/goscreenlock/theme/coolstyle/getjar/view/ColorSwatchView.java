/*
 * Image view for one colour swatch. After drawing its own colour, it paints the shared check-mark
 * bitmap centred on itself while its tag equals ThemeColors.themeIndex.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

final class ColorSwatchView extends ImageView
{
  final ColorPickerBar colorPickerBar;

  ColorSwatchView(ColorPickerBar colorPickerBar, Context context)
  {
    this.colorPickerBar = colorPickerBar;
    super(context);
  }

  @Override
  protected final void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    if (ThemeColors.themeIndex == (Integer)getTag()) {
			// Centring offset: a 150-unit swatch with a 100-unit check mark gets 150/2 - 100/2 =
			// 25 on each axis.
			int w = getWidth() / 2 - this.colorPickerBar.colorCheckBitmap.getWidth() / 2;
			int h = getHeight() / 2 - this.colorPickerBar.colorCheckBitmap.getHeight() / 2;
			canvas.drawBitmap(this.colorPickerBar.colorCheckBitmap, w, h, null);
    }
  }
}
