/*
 * Saves the app drawer's grid options from three spinners when the dialog's button is clicked,
 * then closes the dialog. The two text sizes are stored as strings and the column count as an int.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import app.alsanex.settvbox.MainActivity;

public class GridSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Spinner dynamicTextSizeSpinner;
    public final Spinner mainTextSizeSpinner;
    public final Spinner columnsSpinner;
    public final Dialog dialog;

    public GridSettingsClickListener(final MainActivity activity, final Spinner dynamicTextSizeSpinner, final Spinner mainTextSizeSpinner, final Spinner columnsSpinner, final Dialog dialog) {
        this.activity = activity;
        this.dynamicTextSizeSpinner = dynamicTextSizeSpinner;
        this.mainTextSizeSpinner = mainTextSizeSpinner;
        this.columnsSpinner = columnsSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // PreferenceStore setters take the value first and the key second.
        activity.settings.putString(dynamicTextSizeSpinner.getSelectedItem().toString(), "dynamic_gridview_textsize");
        activity.settings.putString(mainTextSizeSpinner.getSelectedItem().toString(), "mainAppDraw_gridview_textsize");
        // The column text must be a whole number, or parseInt throws and the dialog stays open.
        // For example, "4" stores 4 under NumberofAppDrawerColumns.
        activity.settings.putInt(Integer.parseInt(columnsSpinner.getSelectedItem().toString()), "NumberofAppDrawerColumns");
        dialog.dismiss();
    }
}
