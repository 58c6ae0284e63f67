/*
 * Handles the wallpaper entry of a menu. On devices reporting the leanback feature or the
 * television hardware type, it opens the wallpaper picker directly. Elsewhere it shows a
 * two-button menu for choosing how the wallpaper is applied. Either way the calling menu is
 * dismissed afterwards.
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
import app.util.PrefUtils;

public final class WallpaperOptionsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public WallpaperOptionsClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        // A device with either feature skips the method choice, so this path writes no
        // SetWallpaperMethod value.
        if (mainActivity.getPackageManager().hasSystemFeature("android.software.leanback") || mainActivity.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            mainActivity.launchWallpaperPicker();
        } else {
            View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_menu_list, null);
            Dialog dialog2 = new Dialog(mainActivity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialog2.setContentView(inflate);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelling the method menu returns to the settings options.
            dialog2.setOnCancelListener(new MenuDialogCancelListener(mainActivity));
            Button button = dialog2.findViewById(R.id.item1);
            button.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.setTextAndGetDrawable(button, "Resize & fit", 0, mainActivity, R.drawable.wallpaper), null, null, null);
            // "Resize & fit" stores method1 before launching the picker. Both buttons get dialog2
            // so they can dismiss it.
            button.setOnClickListener(new WallpaperMethod1ClickListener(mainActivity, dialog2));
            Button button2 = dialog2.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
            button2.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.setTextAndGetDrawable(button2, "No manipulation", 0, mainActivity, R.drawable.wallpaper), null, null, null);
            // "No manipulation" is handled by WallpaperMethodClickListener.
            button2.setOnClickListener(new WallpaperMethodClickListener(mainActivity, dialog2));
            dialog2.show();
        }
        // Dismissed on both paths; on the non-TV path, dialog2 is already showing by then.
        dialog.dismiss();
    }
}
