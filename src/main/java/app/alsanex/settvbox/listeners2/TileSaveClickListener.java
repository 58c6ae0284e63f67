/*
 * Saves the picked app into a tile and returns the tile to the caller. When the spinner is at
 * position 2, it first stores the edited background colour for this tile, along with the raw
 * slider values under the shared PickColor keys. It then records the package in the tile's app
 * list, puts the tile id into the activity's intent as the result, and finishes with RESULT_OK.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public final class TileSaveClickListener implements View.OnClickListener {
    public final CreateTileFromApplicationIcon tile;
    public final Spinner spinner;
    public final String packageName;
    public final Dialog dialog;

    public final void onClick(View v) {

        // Other spinner positions leave any stored background colour untouched.
        if (spinner.getSelectedItemPosition() == 2) {
            // The colour is stored as one ARGB int. For example, hue 120, saturation 100,
            // brightness 100 and opacity 255 store opaque pure green, 0xFF00FF00.
            tile.settings.putInt(Color.HSVToColor(
                    (int) tile.opacity, new float[]{tile.hue, tile.saturation / 100.0F, tile.brightness / 100.0F}), tile.tileId + "AppIconBGcolor");
            // The raw values are saved without a tile prefix, so they are shared across tiles,
            // unlike the per-tile colour above.
            tile.settings.putInt((int) tile.hue, "PickColorHue");
            tile.settings.putInt((int) tile.saturation, "PickColorSaturation");
            tile.settings.putInt((int) tile.brightness, "PickColorValue");
            tile.settings.putInt((int) tile.opacity, "PickColorAlpha");
        }

        tile.settings.removeItem(packageName, tile.tileId + "AppList");
        tile.settings.addItem(packageName, tile.tileId + "AppList");
        Intent intent = tile.getIntent();
        // String concatenation turns the id into text, so the caller must read TileID as a String
        // extra.
        intent.putExtra("TileID", "" + tile.tileId);
        // The result is set before finish so that the caller receives it.
        tile.setResult(Activity.RESULT_OK, intent);
        tile.finish();
        dialog.dismiss();
    }

    public TileSaveClickListener(CreateTileFromApplicationIcon tile, Spinner spinner, final String packageName, final Dialog dialog) {
        super();
        this.tile = tile;
        this.spinner = spinner;
        this.packageName = packageName;
        this.dialog = dialog;
    }
}
