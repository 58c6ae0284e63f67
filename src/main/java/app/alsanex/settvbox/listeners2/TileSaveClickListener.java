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
    public final String selection;
    public final Dialog dialog;

    public final void onClick(View v) {
        CreateTileFromApplicationIcon tile = this.tile;
        Spinner spinner = this.spinner;
        String selection = this.selection;

        // Spinner position 2 stores the custom colour. Other positions leave the stored colour
        // untouched.
        if (spinner.getSelectedItemPosition() == 2) {
            // Keys are prefixed with tileId, so tile 3 writes "3AppIconBGcolor". The PickColor
            // keys have no prefix, so the last picker values are shared by all tiles. Float fields
            // are truncated to int.
            tile.settings.putInt(Color.HSVToColor(
                    (int) tile.tileHeight, new float[]{tile.iconScale, tile.iconAlpha / 100.0F, tile.tileWidth / 100.0F}), tile.tileId + "AppIconBGcolor");
            tile.settings.putInt((int) tile.iconScale, "PickColorHue");
            tile.settings.putInt((int) tile.iconAlpha, "PickColorSaturation");
            tile.settings.putInt((int) tile.tileWidth, "PickColorValue");
            tile.settings.putInt((int) tile.tileHeight, "PickColorAlpha");
        }

        // Remove then add keeps the app listed once on this tile.
        tile.settings.removeItem(selection, tile.tileId + "AppList");
        tile.settings.addItem(selection, tile.tileId + "AppList");
        Intent intent = tile.getIntent();
        // The caller gets the tile id back as a string extra.
        intent.putExtra("TileID", "" + tile.tileId);
        tile.setResult(Activity.RESULT_OK, intent);
        tile.finish();
        dialog.dismiss();
    }

    public TileSaveClickListener(CreateTileFromApplicationIcon tile, Spinner spinner, final String selection, final Dialog dialog) {
        super();
        this.tile = tile;
        this.spinner = spinner;
        this.selection = selection;
        this.dialog = dialog;
    }
}
