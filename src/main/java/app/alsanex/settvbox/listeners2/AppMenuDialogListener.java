/*
 * Receives the security dialog's verdict. On success it builds a borderless dialog from the
 * menu-list layout and shows three of its buttons: app info, hide app, and unhide all apps. Each
 * button gets a listener that holds the dialog so it can dismiss it. On failure nothing is shown.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.alsanex.settvbox.R;
import app.notifications.dialogs.SecurityDialog;
import app.alsanex.settvbox.views.AppsListActivity;

public final class AppMenuDialogListener implements SecurityDialog.OnSecurityResultListener {

    public AppMenuDialogListener(AppsListActivity activity, View view, int position, String packageName) {
        this.activity = activity;
        this.view = view;
        this.position = position;
        this.packageName = packageName;
    }

    @Override
    public void onSecurityResult(boolean success) {
        if (success) {
            activity.apps.get(position).label.toString();
            View menuView = LayoutInflater.from(activity).inflate(R.layout.dialog_menu_list, null);
            // A no-action-bar theme together with the transparent window background below lets the
            // menu layout draw its own frame.
            Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialog.setContentView(menuView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Only item2, item3 and the last item are made visible and given text, icon and
            // action. Any other buttons in the layout keep the state the layout gives them.
            Button infoButton = dialog.findViewById(R.id.item2);
            infoButton.setText("Informações do aplicativo");
            infoButton.setVisibility(View.VISIBLE);
            infoButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.app_info), null, null, null);
            // The info and hide actions work on this entry's package name, which was captured at
            // long-press time.
            infoButton.setOnClickListener(new AppInfoClickListener(activity, packageName, dialog));

            Button hideButton = dialog.findViewById(R.id.item3);
            hideButton.setText("Ocultar aplicativo");
            hideButton.setVisibility(View.VISIBLE);
            hideButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.remove_tile), null, null, null);
            hideButton.setOnClickListener(new HiddenAppClickListener(activity, packageName, dialog));

            Button unhideButton = dialog.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
            unhideButton.setText("Reexibir todos os aplicativos");
            unhideButton.setVisibility(View.VISIBLE);
            unhideButton.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.unhide), null, null, null);
            // Unhiding works on all apps, so this listener gets no package.
            unhideButton.setOnClickListener(new UnhideAllClickListener(activity, dialog));

            dialog.show();
        }
    }

    private final AppsListActivity activity;
    private final View view;
    /**
     * Index of the pressed entry in the activity's apps list.
     */
    private final int position;
    private final String packageName;
}
