/*
 * Applies the icon-size choice of the tile dialog. Each new spinner position writes a size string
 * under the tile's "AppIconSize" key and then reloads the preview from preferences.
 */
package app.alsanex.settvbox.listeners2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public class IconSizeSelectedListener implements AdapterView.OnItemSelectedListener {
    private final CreateTileFromApplicationIcon host;
    private final Spinner spinner;
    /**
     * Last position handled. It starts at the spinner's preselected item, so the initial "Grande"
     * callback writes nothing.
     */
    private int lastPosition;

    public IconSizeSelectedListener(CreateTileFromApplicationIcon host, Spinner spinner) {
        this.host = host;
        this.spinner = spinner;
        this.lastPosition = spinner.getSelectedItemPosition();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (lastPosition != position) {
            int tileID = host.tileId;
            SharedPreferences.Editor editor;
            switch (position) {
                case 0:
                    editor = host.settings.preferences.edit();
                    // The stored strings differ from the spinner labels in case and wording. Only
                    // position 2 stores "Grande" exactly as the label reads, which is the same
                    // value AppTileClickListener writes first.
                    editor.putString(tileID + "AppIconSize", "pequeno");
                    editor.commit();
                    break;
                case 1:
                    editor = host.settings.preferences.edit();
                    editor.putString(tileID + "AppIconSize", "médio");
                    editor.commit();
                    break;
                case 2:
                    editor = host.settings.preferences.edit();
                    editor.putString(tileID + "AppIconSize", "Grande");
                    editor.commit();
                    break;
                case 3:
                    editor = host.settings.preferences.edit();
                    editor.putString(tileID + "AppIconSize", "extra grande");
                    editor.commit();
                    break;
                case 4:
                    editor = host.settings.preferences.edit();
                    editor.putString(tileID + "AppIconSize", "filltile");
                    editor.commit();
                    break;
                // Positions beyond 4 write nothing, but the preview is still reloaded below.
                default:
                    break;
            }
            host.loadIcon(host.tileId, host.iconView);
        }
        // Updated every time, so a later change back to an earlier size is written again.
        lastPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
