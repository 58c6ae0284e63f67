/*
 * Sends a HOME intent while the EmptyHolder component is enabled, then disables that component
 * again. DONT_KILL_APP keeps the app's process alive through both state changes. Any exception in
 * these steps is caught and ignored, and the dialog is dismissed either way.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.listeners2.EmptyHolder;

public class DefaultLauncherClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DefaultLauncherClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Briefly enable a second home component so the system shows the launcher chooser
            PackageManager packageManager = activity.getPackageManager();
            ComponentName componentName = new ComponentName(activity, EmptyHolder.class);
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(intent);
            // The component is disabled as soon as startActivity returns, without waiting for the
            // user's choice.
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {}
        dialog.dismiss();
    }
}
