/*
 * Handles picking a custom image for a tile. The chosen entry's name holds a resource id as
 * decimal text; its resource entry name is stored as the tile's image and the tile's background
 * colour is reset to 0. The activity then finishes with the tile id as its result.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.alsanex.settvbox.views.ChangeTileToACustomTile;

public class TileAppPickListener implements AdapterView.OnItemClickListener {
    private final ChangeTileToACustomTile tile;

    public TileAppPickListener(ChangeTileToACustomTile tile) {
        this.tile = tile;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The "tileID" extra must be a decimal string; if it is missing or not a number,
        // Integer.parseInt throws NumberFormatException.
        int tileID = Integer.parseInt(tile.getIntent().getStringExtra("tileID"));
        // The resource's entry name, not its number, is what gets stored. As elsewhere, putString
        // here takes the value first and the key second.
        tile.preferences.putString(tile.getResources().getResourceEntryName(Integer.parseInt(tile.tiles.get(position).name.toString())), tileID + "ImageOnTile");
        tile.preferences.putInt(0, tileID + "AppIconBGcolor");

        // finish this activity and return the tile id to the caller
        Intent intent = tile.getIntent();
        intent.putExtra("TileID", "" + tileID);
        tile.setResult(Activity.RESULT_OK, intent);
        tile.finish();
    }
}
