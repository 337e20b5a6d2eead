// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): one-shot bursts of image particles.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.plattysoft.leonids.initializers.ParticleInitializer;
import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.Random;

public class ParticleSystem {
    public ArrayList<ParticleInitializer> mInitializers = new ArrayList<>();
    public ArrayList<ParticleModifier> mModifiers = new ArrayList<>();
    public float mDpToPxScale;
    public long mTimeToLive;
    private final Activity mActivity;
    private final int mMaxParticles;
    private final int mDrawableRedId;

    public ParticleSystem(Activity a, int maxParticles, int drawableRedId, long timeToLive) {
        mActivity = a;
        mMaxParticles = maxParticles;
        mDrawableRedId = drawableRedId;
        mTimeToLive = timeToLive;
        mDpToPxScale = a.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /** Emits the particles from the centre of the emitter view over the activity's content and animates them for mTimeToLive. */
    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = (ViewGroup) mActivity.findViewById(android.R.id.content);
        int[] from = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(from);
        parent.getLocationInWindow(origin);
        Random random = new Random();
        final ArrayList<Particle> particles = new ArrayList<>();
        for (int i = 0; i < Math.min(numParticles, mMaxParticles); i++) {
            // Each particle here is its own ImageView added to the activity's content view, unlike
            // Leonids, which draws particle bitmaps on a single field view.
            ImageView image = new ImageView(mActivity);
            image.setImageResource(mDrawableRedId);
            Particle p = new Particle(image, from[0] - origin[0] + emitter.getWidth() / 2f, from[1] - origin[1] + emitter.getHeight() / 2f);
            for (ParticleInitializer initializer : mInitializers) {
                initializer.initParticle(p, random);
            }
            parent.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particles.add(p);
        }
        // The burst lasts exactly mTimeToLive, and its views are removed only in onAnimationEnd.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mTimeToLive).setDuration(mTimeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                long miliseconds = ((Float) animation.getAnimatedValue()).longValue();
                for (Particle p : particles) {
                    for (ParticleModifier modifier : mModifiers) {
                        modifier.apply(p, miliseconds);
                    }
                    p.update(miliseconds);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                for (Particle p : particles) {
                    parent.removeView(p.mImage);
                }
            }
        });
        animator.start();
    }
}
