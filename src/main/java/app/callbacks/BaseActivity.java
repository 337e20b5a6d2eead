/*
 * Every screen built on this sets immersive sticky full-screen flags on its decor view when
 * created, and registers ImmersiveModeListener for later system UI visibility changes.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** Base of every screen: keeps the screen immersive full-screen. */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decor = getWindow().getDecorView();
        // The LAYOUT flags lay content out behind the bars, so showing or hiding them does not
        // resize it.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decor.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, decor));
    }
}
