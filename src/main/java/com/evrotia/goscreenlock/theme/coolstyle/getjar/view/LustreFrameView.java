/*
 * Draws a stepped frame animation of up to three pre-scaled bitmaps stacked about one center. Each
 * nextFrame call moves to the next of five steps and redraws. The strip is 110 by 38 pixels at
 * screen width 720 and scales with the width.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.evrotia.goscreenlock.theme.coolstyle.getjar.R;
import com.evrotia.goscreenlock.theme.coolstyle.getjar.util.BitmapLoader;

/**
 * <br>类描述: 帧动画
 */
public final class LustreFrameView extends View
{
    public LustreFrameView(Context context)
    {
        super(context);
        frameIndex = 0;
        frameWidth = WeatherSettings.screenWidth * 110 / 720;
        frameHeight = WeatherSettings.screenWidth* 38 / 720;
        // Each bitmap is scaled to a share of the screen width; at width 720 they are 60 by 10, 86
        // by 24 and 110 by 38, the last filling the whole strip.
        frame1 = scaleBitmap(BitmapLoader.getInstance().loadBitmap(getResources(), R.drawable.lustre_gui_bg_1), WeatherSettings.screenWidth * 60 / 720, WeatherSettings.screenWidth * 10 / 720);
        frame2 = scaleBitmap(BitmapLoader.getInstance().loadBitmap(getResources(), R.drawable.lustre_gui_bg_2), WeatherSettings.screenWidth * 86 / 720, WeatherSettings.screenWidth * 24 / 720);
        frame3 = scaleBitmap(BitmapLoader.getInstance().loadBitmap(getResources(), R.drawable.lustre_gui_bg_3), WeatherSettings.screenWidth * 110 / 720, WeatherSettings.screenWidth * 38 / 720);
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.saveLayer(0.0F, 0.0F, frameWidth, frameHeight, null, Canvas.ALL_SAVE_FLAG);
        // Step 0 draws nothing, 1 draws the smallest bitmap, 2 adds the middle one, and 3 and 4
        // add the full-size one on top; offsets use integer halves, so at width 720 the smallest
        // sits at 25, 14.
        if(frameIndex > 0)
            canvas.drawBitmap(frame1, frameWidth / 2 - frame1.getWidth() / 2, frameHeight / 2 - frame1.getHeight() / 2, null);
        if(frameIndex > 1)
            canvas.drawBitmap(frame2, frameWidth / 2 - frame2.getWidth() / 2, frameHeight / 2 - frame2.getHeight() / 2, null);
        if(frameIndex > 2)
            canvas.drawBitmap(frame3, 0.0F, 0.0F, null);
    }

    private static Bitmap scaleBitmap(Bitmap src, float dstWidth, float dstHeight)
    {
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors are target size over source size, so a 120 by 20 source going to 60 by 10
        // scales by 0.5 on both axes; the filter flag smooths the result.
        matrix.postScale(dstWidth / width, dstHeight / height);
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

    public int getFrameWidth()
    {
        return frameWidth;
    }

    public int getFrameHeight()
    {
        return frameHeight;
    }

    public void nextFrame()
    {
        // Steps run 0 to 4 and then wrap to 0, five steps per cycle, which takes 750 ms at 150 ms
        // per tick.
        frameIndex++;
        if(frameIndex > 4)
            frameIndex = 0;
        invalidate();
    }

    private int frameIndex;
    private int frameWidth;
    private int frameHeight;
    private Bitmap frame1;
    private Bitmap frame2;
    private Bitmap frame3;
}
