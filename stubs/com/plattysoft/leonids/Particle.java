// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): one particle, an image moved from its start point.
package com.plattysoft.leonids;

import android.widget.ImageView;

public class Particle {
    public final ImageView mImage;
    public float mInitialX, mInitialY;
    public float mSpeedX, mSpeedY, mAccelerationX, mAccelerationY;
    public float mInitialRotation, mRotationSpeed;
    public float mScale = 1f;
    public int mAlpha = 255;

    public Particle(ImageView image, float x, float y) {
        mImage = image;
        mInitialX = x;
        mInitialY = y;
    }

    /** Speeds in px per ms, accelerations in px per ms squared, rotation speed in degrees per second. */
    public void update(long miliseconds) {
        mImage.setTranslationX(mInitialX + mSpeedX * miliseconds + mAccelerationX * miliseconds * miliseconds - mImage.getWidth() / 2f);
        mImage.setTranslationY(mInitialY + mSpeedY * miliseconds + mAccelerationY * miliseconds * miliseconds - mImage.getHeight() / 2f);
        mImage.setRotation(mInitialRotation + mRotationSpeed * miliseconds / 1000);
        mImage.setScaleX(mScale);
        mImage.setScaleY(mScale);
        mImage.setAlpha(mAlpha / 255f);
    }
}
