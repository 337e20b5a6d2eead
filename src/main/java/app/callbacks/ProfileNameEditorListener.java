/*
 * Saves an edited player name when Enter or the Done action comes from the name field. The text is
 * trimmed and its runs of spaces collapsed. An unchanged name only returns to display mode, an
 * empty one shows an error dialog, and any other name is stored, uploaded through
 * DashBoard.uploadStats and shown. Returning false lets the default editor action still run.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torbenia.capsa.DashBoard;
import com.torbenia.capsa.Profile;
import com.utils.PreferenceManager;

/** Profile name editor action listener */
public class ProfileNameEditorListener implements TextView.OnEditorActionListener {
    public final Profile profile;

    public ProfileNameEditorListener(Profile profile) {
        this.profile = profile;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter arrives with a KeyEvent, while Done may come with a null event, so
        // actionId is checked on its own.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            // Only spaces are collapsed, so " big   two " becomes " big two " and after trim()
            // "big two"; tabs and newlines stay.
            String newName = profile.editName.getText().toString().replaceAll("( )+", " ");

            if (newName.trim().equals(PreferenceManager.getUserName()) || newName.trim().equals(PreferenceManager.getUserName())) {
                // The name is unchanged, so the view only switches back to display mode, with no
                // save and no upload.
                profile.changeNameButton.setVisibility(View.VISIBLE);
                profile.setNameButton.setVisibility(View.INVISIBLE);
                profile.userNameText.setVisibility(View.VISIBLE);
                profile.editName.setVisibility(View.INVISIBLE);
            } else if (newName.trim().equals("")) {
                // A name of only spaces trims to empty and keeps the editor open behind an error
                // dialog.
                profile.showErrorDialog();
            } else {
                PreferenceManager.setUserName(newName.trim());
                DashBoard.uploadStats();
                // The label is filled from the stored name rather than from newName, so it shows
                // what PreferenceManager kept.
                profile.userNameText.setText("" + PreferenceManager.getUserName());
                profile.changeNameButton.setVisibility(View.VISIBLE);
                profile.setNameButton.setVisibility(View.INVISIBLE);
                profile.userNameText.setVisibility(View.VISIBLE);
                profile.editName.setVisibility(View.INVISIBLE);
            }
        }
        return false;
    }
}
