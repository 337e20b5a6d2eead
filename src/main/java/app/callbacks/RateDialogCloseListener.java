/*
 * Click handler that closes the given rating dialog, plays the click sound and runs the winner
 * screen's fade animation on the clicked view.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.torbenia.capsa.Winner;

public class RateDialogCloseListener implements View.OnClickListener {

    public final Winner winner;
    public final Dialog dialog;

    public RateDialogCloseListener(Winner winner, Dialog dialog) {
        this.winner = winner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        winner.soundManager.playButtonClick();
        v.startAnimation(winner.fadeAnimation);
    }
}
