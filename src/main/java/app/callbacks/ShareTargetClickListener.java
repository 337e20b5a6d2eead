package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.torbenia.capsa.DashBoard;

/** OnClickListener for share target selection */
public class ShareTargetClickListener implements DialogInterface.OnClickListener {
    public final DashBoard board;
    public final ShareTargetAdapter adapter;
    public final Intent intent;

    public ShareTargetClickListener(DashBoard board, ShareTargetAdapter adapter, Intent intent) {
        this.board = board;
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tapped row's label is kept as shareTargetLabel before the share intent is sent to
        // that package.
        ResolveInfo ri = (ResolveInfo) adapter.getItem(which);
        board.shareTargetLabel = ri.activityInfo.loadLabel(board.getPackageManager()).toString();
        intent.setPackage(ri.activityInfo.packageName);
        // Request code 5 lets the result be matched in onActivityResult.
        board.startActivityForResult(intent, 5);
    }
}
