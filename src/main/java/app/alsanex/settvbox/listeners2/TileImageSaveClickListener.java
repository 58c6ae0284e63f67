package app.alsanex.settvbox.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public final class TileImageSaveClickListener implements View.OnClickListener {
    public final CreateTileFromApplicationIcon tile;
    public final Dialog dialog;

    public final void onClick(View v) {
        CreateTileFromApplicationIcon tile = this.tile;

        // Values go under per-tile keys, so tile 3 writes "3ImageOnTile". unusedIndex is stored
        // under AppIconBGcolor and iconName under AppIconSize.
        tile.settings.putString(tile.iconPath, tile.tileId + "ImageOnTile");
        tile.settings.putInt(tile.unusedIndex, tile.tileId + "AppIconBGcolor");
        tile.settings.putString(tile.iconName, tile.tileId + "AppIconSize");
        Intent intent = tile.getIntent();
        // The caller gets the tile id back as a string extra.
        intent.putExtra("TileID", "" + tile.tileId);
        tile.setResult(Activity.RESULT_OK, intent);
        tile.finish();
        dialog.dismiss();
    }

    public TileImageSaveClickListener(CreateTileFromApplicationIcon tile, final Dialog dialog) {
        super();
        this.tile = tile;
        this.dialog = dialog;
    }
}
