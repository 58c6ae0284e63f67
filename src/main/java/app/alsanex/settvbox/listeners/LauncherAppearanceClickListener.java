/*
 * Replaces the current menu with an appearance dialog holding three spinners: tile text size, app
 * drawer text size and app drawer column count. Each spinner is preselected from stored settings.
 * The OK button hands all three spinners and the new dialog to GridSettingsClickListener.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.R;

import java.util.ArrayList;
import java.util.Objects;

public final class LauncherAppearanceClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public LauncherAppearanceClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    public final void onClick(final View view) {
        final MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        final View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.change_launcher_appearance, null);
        final Spinner spinner = inflate.findViewById(R.id.spinnerTileFontSize);
        final Spinner spinner2 = inflate.findViewById(R.id.spinnerAppDrawerFontSize);
        final Spinner spinner3 = inflate.findViewById(R.id.spinnerAppDrawerColumns);
        final ArrayList<String> list = new ArrayList<String>();
        list.add("Small");
        list.add("Medium");
        list.add("Large");
        // Only the tile list offers "No text"; the drawer list stops at "Large", so the two
        // spinners have different positions for the same stored text.
        list.add("No text");
        // With no separate dropdown resource set, the platform dropdown item layout serves both
        // the closed spinner and its open list.
        final ArrayAdapter adapter = new ArrayAdapter(mainActivity, android.R.layout.simple_spinner_dropdown_item, list);
        spinner.setAdapter(adapter);
        // String.valueOf turns a null stored size into the text "null". That text, or any value
        // outside the four options, gives position -1 from getPosition.
        spinner.setSelection(adapter.getPosition(String.valueOf(mainActivity.settings.getString(null, "dynamic_gridview_textsize"))));
        final ArrayList<String> list2 = new ArrayList<String>();
        list2.add("Small");
        list2.add("Medium");
        list2.add("Large");
        final ArrayAdapter adapter2 = new ArrayAdapter(mainActivity, android.R.layout.simple_spinner_dropdown_item, list2);
        spinner2.setAdapter(adapter2);
        spinner2.setSelection(adapter2.getPosition(mainActivity.settings.getString(null, "mainAppDraw_gridview_textsize")));
        final ArrayList<String> list3 = new ArrayList<String>();
        list3.add("1");
        list3.add("2");
        list3.add("3");
        list3.add("4");
        list3.add("5");
        list3.add("6");
        list3.add("7");
        final ArrayAdapter adapter3 = new ArrayAdapter(mainActivity, android.R.layout.simple_spinner_dropdown_item, list3);
        spinner3.setAdapter(adapter3);
        // The column count is stored as an int and turned into text to match the list. For
        // example, 4 selects position 3, while the default 0 and any count above 7 have no entry.
        spinner3.setSelection(adapter3.getPosition(String.valueOf(mainActivity.settings.prefs.getInt("NumberofAppDrawerColumns", 0))));
        // The new dialog is built and shown before the calling menu is dismissed.
        final Dialog dialog2 = new Dialog(mainActivity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog2.setContentView(inflate);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling the appearance dialog goes back to the settings options menu.
        dialog2.setOnCancelListener(new LauncherDialogCancelListener(mainActivity));
        ((Button)dialog2.findViewById(R.id.OK)).setOnClickListener(new GridSettingsClickListener(mainActivity, spinner, spinner2, spinner3, dialog2));
        dialog2.show();
        dialog.dismiss();
    }
}
