/*
 * Click handler for a dialog's cancel button in the tile editor. It writes the tile's remembered
 * image, background colour and icon size back into the settings, returns the tile id to the caller
 * with RESULT_OK, and then closes both the editor and the dialog.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public final class TileCancelClickListener implements View.OnClickListener {
    public final CreateTileFromApplicationIcon tile;
    public final Dialog dialog;

    public final void onClick(View v) {

        // Values go under per-tile keys, so tile 3 writes "3ImageOnTile". previousBgColor is
        // stored under AppIconBGcolor and previousIconSize under AppIconSize.
        tile.settings.putString(tile.previousImageOnTile, tile.tileId + "ImageOnTile");
        tile.settings.putInt(tile.previousBgColor, tile.tileId + "AppIconBGcolor");
        tile.settings.putString(tile.previousIconSize, tile.tileId + "AppIconSize");
        Intent intent = tile.getIntent();
        // The caller gets the tile id back as a string extra.
        intent.putExtra("TileID", "" + tile.tileId);
        tile.setResult(Activity.RESULT_OK, intent);
        // setResult has to come before finish, or the caller receives no result.
        tile.finish();
        dialog.dismiss();
    }

    public TileCancelClickListener(CreateTileFromApplicationIcon tile, final Dialog dialog) {
        super();
        this.tile = tile;
        this.dialog = dialog;
    }
}
