/*
 * Turns a view a full circle about its vertical axis through a Camera, moving it in depth as it
 * turns. initialize finds the view's center, and applyTransformation builds each frame's matrix
 * around that center from the interpolated time.
 */
package com.evrotia.goscreenlock.theme.coolstyle.getjar.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation
{

    public FlipAnimation()
    {
        fromAngle = 0.0F;
        toAngle = 360F;
        centerX = 0.0F;
        centerY = 0.0F;
        angleRange = toAngle - fromAngle;
        camera = new Camera();
    }

    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        Matrix matrix = t.getMatrix();
        // The angle grows linearly with time over the 0 to 360 range, so interpolatedTime 0.25
        // gives 90 degrees.
        float degrees = fromAngle + angleRange * interpolatedTime;
        // depth follows the rotation, scaled by the horizontal center
        float z = (float)Math.cos(Math.abs(Math.toRadians(degrees)) - Math.PI / 2) * centerX;
        // The cosine term equals the sine of the angle, so with centerX 17 the z shift is 17 at 90
        // degrees, 0 at 180 and -17 at 270; save and restore keep each frame's moves out of the
        // next frame.
        camera.save();
        camera.translate(0.0F, 0.0F, z);
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Pre-translating by minus the center and post-translating by plus it makes the camera
        // rotation turn about the view's center instead of its top-left corner.
        matrix.postTranslate(centerX, centerY);
        matrix.preTranslate(-centerX, -centerY);
    }

    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        // RELATIVE_TO_SELF with 0.5 resolves to half of the view's own width or height.
        centerX = resolveSize(RELATIVE_TO_SELF, 0.5F, width, parentWidth);
        centerY = resolveSize(RELATIVE_TO_SELF, 0.5F, height, parentHeight);
    }

    public boolean willChangeBounds()
    {
        return false;
    }

    float fromAngle;
    float toAngle;
    float centerX;
    float centerY;
    float angleRange;
    Camera camera;
}
