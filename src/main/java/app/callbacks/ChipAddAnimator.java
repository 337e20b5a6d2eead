/*
 * Runnable that shows the table's title view and slides it down into place while fading it in. The
 * translation and the alpha change run together in one AnimatorSet for 1000 ms. The attached
 * listener only logs the lifecycle events.
 */
package app.callbacks;

import android.view.View;

import app.game.DebugLog;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.torbenia.capsa.PlayOnTable;

public class ChipAddAnimator implements Runnable {
    public final PlayOnTable table;

    public ChipAddAnimator(PlayOnTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        // The view is made visible before the animators start, so the fade and the slide can be
        // seen.
        table.title.setVisibility(View.VISIBLE);
        DebugLog.logVerbose("_CHIP_ADDED_ANIM visibility set");

        AnimatorSet slideInAnim = new AnimatorSet();
        Animator[] slideInParts = new Animator[2];
        ObjectAnimator slideInTranslate = new ObjectAnimator();
        slideInTranslate.setTarget(table.title);
        slideInTranslate.setPropertyName("translationY");
        // The start offset scales with design height: 1280 gives -150 px and 640 gives -75 px. The
        // title moves from that offset back to its resting position at 0.
        slideInTranslate.setFloatValues(new float[]{-(table.gameState.designHeight * 150 / 1280), 0.0f});
        slideInParts[0] = slideInTranslate;
        ObjectAnimator slideInAlpha = new ObjectAnimator();
        slideInAlpha.setTarget(table.title);
        slideInAlpha.setPropertyName("alpha");
        // Three keyframes: the title reaches 0.65 opacity halfway through, then becomes fully
        // opaque.
        slideInAlpha.setFloatValues(new float[]{0.0f, 0.65f, 1.0f});
        slideInParts[1] = slideInAlpha;

        // play every part together with the first one
        AnimatorSet.Builder builder = slideInAnim.play(slideInParts[0]);
        for (int index = 1; index < slideInParts.length; index++) {
            builder.with(slideInParts[index]);
        }

        // A duration set on the AnimatorSet applies to both child animators, so they finish
        // together.
        slideInAnim.setDuration(1000L);
        slideInAnim.start();
        slideInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM started");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM repeat");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM end");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM cancel");
            }
        });
    }
}
