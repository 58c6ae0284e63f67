/*
 * Once the security dialog approves, builds the launcher's main menu. It closes any quick view,
 * inflates the shared menu layout into a dialog and fills five buttons. Each button's listener
 * receives the activity and this dialog so it can dismiss the dialog. The buttons lead to edit
 * mode, appearance, wallpaper through ReadStoragePermissionClickListener, the default-launcher
 * chooser, and import/export through WriteStoragePermissionClickListener. A false result shows
 * nothing.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.R;
import app.notifications.dialogs.SecurityDialog;

public final class MainMenuCallback implements SecurityDialog.OnSecurityResultListener {
    public final MainActivity activity;

    public MainMenuCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSecurityResult(boolean result) {
        if (result) {
            activity.closeQuickViewAndRequestLastFocusedItem(null);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_menu_list, null);
            Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialog.setContentView(dialogView);
            // The window is transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Unlike items 2 to 5, item1 gets no setVisibility call, so it keeps whatever
            // visibility the layout gives it.
            Button editButton = dialog.findViewById(R.id.item1);
            editButton.setText("Editar layout");
            editButton.setOnClickListener(new MainMenuClickListener(activity, dialog));
            Button appearanceButton = dialog.findViewById(R.id.item2);
            appearanceButton.setText("Apar\u00eancia");
            appearanceButton.setVisibility(View.VISIBLE);
            appearanceButton.setOnClickListener(new LauncherAppearanceClickListener(activity, dialog));
            Button wallpaperButton = dialog.findViewById(R.id.item3);
            wallpaperButton.setText("Papel de parede");
            wallpaperButton.setVisibility(View.VISIBLE);
            wallpaperButton.setOnClickListener(new ReadStoragePermissionClickListener(activity, dialog));
            Button defaultLauncherButton = dialog.findViewById(R.id.item4);
            defaultLauncherButton.setText("Definir inicializador padr\u00e3o (compatibilidade limitada)");
            defaultLauncherButton.setVisibility(View.VISIBLE);
            defaultLauncherButton.setOnClickListener(new DefaultLauncherClickListener(activity, dialog));
            Button configButton = dialog.findViewById(R.id.item5);
            configButton.setText("Importar/Exportar configura\u00e7\u00e3o do iniciador");
            configButton.setVisibility(View.VISIBLE);
            // Import/export goes through WriteStoragePermissionClickListener rather than straight
            // to ImportExportClickListener.
            configButton.setOnClickListener(new WriteStoragePermissionClickListener(activity, dialog));
            dialog.show();
        }
    }
}
