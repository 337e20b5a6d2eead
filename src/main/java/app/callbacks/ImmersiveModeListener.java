/*
 * Puts the view back into sticky immersive fullscreen whenever the system reports that the
 * fullscreen flag was cleared, for example when the user pulls the status bar down.
 */
package app.callbacks;

import android.view.View;

/** Restores immersive mode when the fullscreen flag is cleared */
public class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public ImmersiveModeListener(BaseActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Only the FULLSCREEN bit is tested, so a change that leaves it set, such as only the
        // navigation bar reappearing, is ignored.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
