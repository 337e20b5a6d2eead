/*
 * Runs the app headless from its launcher activity by starting JUnit on the nested Robolectric
 * test from main. The test keeps a stack of activity controllers, clicks the view ids passed as
 * arguments one by one, and after each step lets time pass. It then follows any newly started
 * activities or unwinds finished ones, and prints the view tree and saves a PNG of the top screen
 * and of any dialog showing on it. The click list reaches the test through the launch.clicks
 * system property, which main must set before JUnit runs the test.
 */
package com.torbenia.capsa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StandInBilling;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app in Robolectric from the manifest's launcher activity, prints and saves each screen
 * (target/screens/), and clicks the view ids given as arguments in order:
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.torbenia.capsa.Launch -Dexec.args="play ..."
 */
public class Launch {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Passes the arguments to the test through a system property, because JUnitCore offers no
        // way to hand them to a test method.
        System.setProperty("launch.clicks", String.join(" ", args));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        // The exit status is 0 only when the run threw nothing.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public static class Run {
        /**
         * Activity controllers with the visible screen at the head: push and peek both work on the
         * head of the ArrayDeque.
         */
        final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        /**
         * Counts saved images; it prefixes each file name so the files sort in the order the
         * screens were shown.
         */
        int shown;

        @Test
        public void run() throws Exception {
            StandInBilling.bind();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torbenia.capsa");
            // Empties target/screens so that only this run's images remain; listFiles returns null
            // when the folder does not exist yet.
            File[] old = new File("target/screens").listFiles();
            for (int i = 0; old != null && i < old.length; i++)
                old[i].delete();
            open(launcher, true);
            for (String id : System.getProperty("launch.clicks").split(" ")) {
                // With no arguments the property is "", and splitting it gives one empty id, which
                // is skipped here.
                if (id.isEmpty())
                    continue;
                Activity top = screens.peek().get();
                Dialog dialog = dialogOn(top);
                // Looks inside a dialog showing on the top screen when there is one, otherwise in
                // the screen's own window.
                View root = (dialog != null ? dialog.getWindow() : top.getWindow()).getDecorView();
                // Turns the id name into its resource number in the app's package; an unknown name
                // gives 0, so findViewById returns null and the click is reported as not on this
                // screen.
                View view = root.findViewById(top.getResources().getIdentifier(id, "id", top.getPackageName()));
                System.out.println("== click " + id + (view == null ? ": not on this screen" : view.isShown() ? "" : ": not shown"));
                if (view != null && view.isShown())
                    view.performClick();
                // Passes true so the screen is printed and saved again even when the click started
                // or finished nothing.
                settle(true);
            }
        }

        void open(Intent intent, boolean top) throws Exception {
            // Pauses and stops the current top so that only the new screen is resumed.
            if (!screens.isEmpty())
                screens.peek().pause().stop();
            // setup() takes the new activity through create, start and resume with the given
            // intent.
            screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            show();
            // Only the last screen of a batch settles, so the screens opened below it are shown
            // once and are not followed further.
            if (top)
                settle(false);
        }

        /** Lets 4 s pass, follows a started activity or goes back below finished ones, and shows the screen it ends on. */
        void settle(boolean changed) throws Exception {
            // Runs 4 s of queued and delayed main-looper work, such as timers and animations,
            // before looking at what changed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Robolectric hands the latest start first; the earlier ones go below it.
            ArrayDeque<Intent> started = new ArrayDeque<>();
            // Intents without a component are skipped, since there is no activity class to build
            // from them.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (next.getComponent() != null)
                    started.push(next);
            if (!started.isEmpty()) {
                // Pushing reversed Robolectric's latest-first order, so pops come earliest first:
                // if A and then B were started, A opens below and B opens on top and settles.
                while (started.size() > 1)
                    open(started.pop(), false);
                open(started.pop(), true);
                return;
            }
            // Unwinds finished screens but always keeps the bottom one; a finished bottom screen
            // is still shown, marked "(finished)".
            while (screens.size() > 1 && screens.peek().get().isFinishing()) {
                screens.pop().pause().stop().destroy();
                // Brings the screen below back through restart and resume, as Android does when
                // the one above it closes.
                screens.peek().restart().resume();
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
            if (changed)
                show();
        }

        void show() throws Exception {
            Activity top = screens.peek().get();
            String name = top.getClass().getSimpleName();
            System.out.println("== screen " + name + (top.isFinishing() ? " (finished)" : ""));
            save(top, top.getWindow().getDecorView(), name);
            Dialog dialog = dialogOn(top);
            if (dialog != null) {
                System.out.println("== dialog on " + name);
                save(top, dialog.getWindow().getDecorView(), name + "-dialog");
            }
        }

        /** The latest dialog when it is showing on the given screen. */
        Dialog dialogOn(Activity top) {
            // Robolectric tracks only the latest dialog, so an older dialog still showing behind a
            // newer one is not found.
            Dialog dialog = ShadowDialog.getLatestDialog();
            Context owner = dialog == null ? null : dialog.getContext();
            // Unwraps ContextWrapper layers, such as a themed wrapper, until it reaches the
            // Activity; the loop stops there because Activity is itself a ContextWrapper.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity))
                owner = ((ContextWrapper) owner).getBaseContext();
            // When there is no dialog, owner is null, so the comparison fails before
            // dialog.isShowing() is called.
            return owner == top && dialog.isShowing() ? dialog : null;
        }

        void save(Activity activity, View root, String name) throws Exception {
            print(activity, root, "");
            // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid
            // out is drawn on a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, the third image of a dialog over DashBoard is named
            // "3-DashBoard-dialog.png".
            File file = new File("target/screens/" + (++shown) + "-" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        void print(Activity activity, View view, String indent) {
            String id = "";
            // Only positive ids can name a resource; getResourceEntryName throws
            // Resources.NotFoundException, a RuntimeException, for ids that have no entry.
            if (view.getId() > 0) try {
                id = activity.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // no id, or one made in code
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            int visibility = view.getVisibility();
            // A view is printed only when it has a resource name or text, which keeps bare layout
            // containers out while still walking their children.
            if (!id.isEmpty() || !text.isEmpty())
                System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + (visibility == View.VISIBLE ? "" : visibility == View.GONE ? " (gone)" : " (invisible)"));
            // Children of a GONE group are skipped, while an INVISIBLE group is still walked, with
            // its state printed on the lines that have a label.
            if (view instanceof ViewGroup && visibility != View.GONE)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    print(activity, ((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
