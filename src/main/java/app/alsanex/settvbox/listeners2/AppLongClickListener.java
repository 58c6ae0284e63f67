/*
 * Handles a long press in the app list. For any app other than this one, it asks for confirmation
 * through a security dialog, and the app menu opens only when that check reports success.
 */
package app.alsanex.settvbox.listeners2;

import android.view.View;
import android.widget.AdapterView;

import app.notifications.dialogs.SecurityDialog;
import app.alsanex.settvbox.views.AppsListActivity;

public final class AppLongClickListener implements AdapterView.OnItemLongClickListener {
    public AppLongClickListener(AppsListActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String packageName = activity.apps.get(position).name.toString();

        if (!packageName.equals(activity.getPackageName())) {
            SecurityDialog securityDialog = new SecurityDialog(activity);
            securityDialog.listener = new AppMenuDialogListener(activity, view, position, packageName);
            securityDialog.show();
        }

        // Returning true in every case consumes the press, so no ordinary item click follows, even
        // for this app's own entry.
        return true;
    }

    private final AppsListActivity activity;
}
