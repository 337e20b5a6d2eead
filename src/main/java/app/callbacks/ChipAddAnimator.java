package app.callbacks;

import android.widget.TextView;

import app.game.DebugLog;
import b.g.a.a_2;
import b.g.a.c_2;
import b.g.a.i;
import com.torbenia.capsa.PlayOnTable;

/**
 * Shows the table title and fades it in while it slides down into place, as the chip-added effect.
 */
public class ChipAddAnimator implements Runnable {
    public final PlayOnTable table;

    public ChipAddAnimator(PlayOnTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        // Visibility 0 is View.VISIBLE; the title has to be shown before its alpha and translation
        // are animated.
        table.title.setVisibility(0);
        DebugLog.logVerbose("_CHIP_ADDED_ANIM visibility set");

        c_2 slideUpAnim = new c_2();
        a_2[] slideUpParts = new a_2[2];
        TextView title = table.title;
        i slideUpTranslate = new i(title, "translationY");
        // The start offset scales with screen width: on a 1280 px wide screen it is -150, on 1920
        // it is -225, cast to float after integer division.
        slideUpTranslate.a(new float[]{-(table.gameData.screenWidth * 150 / 1280), 0.0f});
        slideUpParts[0] = slideUpTranslate;
        i slideUpAlpha = new i(table.title, "alpha");
        // Alpha passes 0.65 on the way to 1, so the fade-in has a midpoint keyframe.
        slideUpAlpha.a(new float[]{0.0f, 0.65f, 1.0f});
        slideUpParts[1] = slideUpAlpha;

        // play every part together with the first one
        slideUpAnim.g = true;
        // Every later part is linked to the first part's node with rule 0, so all parts start
        // together.
        c_2.c_3 builder = slideUpAnim.a(slideUpParts[0]);
        for (int index = 1; index < slideUpParts.length; index++) {
            a_2 part = slideUpParts[index];
            c_2.f_2 node = slideUpAnim.d.get(part);
            // A part is registered in the node map and node list only once, so a duplicate part
            // gets no second node.
            if (node == null) {
                node = new c_2.f_2(part);
                slideUpAnim.d.put(part, node);
                slideUpAnim.e.add(node);
            }
            node.a(new c_2.d_2(builder.a, 0));
        }

        // The duration is set before the animation starts, so it applies to every part.
        slideUpAnim.a(1000L);
        slideUpAnim.b();
        // The listener is attached after start and only logs, so the animation does not depend on
        // it.
        slideUpAnim.a(new a_2.a_3() {
            @Override
            public void c(a_2 animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM started");
            }

            @Override
            public void b(a_2 animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM repeat");
            }

            @Override
            public void a(a_2 animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM end");
            }

            @Override
            public void d(a_2 animation) {
                DebugLog.logVerbose("_CHIP_ADDED_ANIM cancel");
            }
        });
    }
}
