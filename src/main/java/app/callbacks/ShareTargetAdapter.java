/*
 * Shows share targets in a dialog. Each item must be a ResolveInfo, and each row shows that app's
 * label and icon loaded through the PackageManager, with the Colledcted view hidden.
 * ShareTargetClickListener reads the chosen item back through getItem.
 */
package app.callbacks;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.capsa.R;

import app.game.GameState;

/** Custom adapter for share target selection dialog */
public class ShareTargetAdapter extends ArrayAdapter {
    public Activity activity;
    public Object[] items;

    public ShareTargetAdapter(Activity activity, int resource, Object[] objects) {
        super(activity, resource, objects);
        GameState.getInstance();
        this.activity = activity;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh share row with no parent, so convertView is not recycled.
        View view = this.activity.getLayoutInflater().inflate(R.layout.share, null);
        ((ResolveInfo) this.items[position]).activityInfo.applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
        ((TextView) view.findViewById(R.id.textadaptermm)).setText(((ResolveInfo) this.items[position]).activityInfo.applicationInfo.loadLabel(this.activity.getPackageManager()).toString());
        // The Colledcted view of the shared row layout is hidden in every row.
        view.findViewById(R.id.Colledcted).setVisibility(View.INVISIBLE);
        ((ImageView) view.findViewById(R.id.logomm)).setImageDrawable(((ResolveInfo) this.items[position]).activityInfo.applicationInfo.loadIcon(this.activity.getPackageManager()));
        return view;
    }
}
