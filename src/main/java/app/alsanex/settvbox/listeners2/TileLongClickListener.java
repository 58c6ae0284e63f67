/*
 * On a long press in the tile drawer, opens the tile menu for the pressed tile's package name
 * unless the tile is the "Empty Tile" placeholder.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.views.TileDrawerListActivity;

    public final class TileLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {
        public final TileDrawerListActivity activity;

        @Override
        public final boolean onItemLongClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
            if (!"Empty Tile".equals(activity.tileApps.get(position).name.toString())) {
                String appName;
                    appName = activity.tileApps.get(position).name.toString();
                    String appLabel = activity.tileApps.get(position).label.toString();
                    activity.showTileMenu( appName );
            }
            // Returning true at every position, the placeholder included, marks the long press as
            // consumed, so it is not also handled as a plain click.
            return true;
        }

        public TileLongClickListener(TileDrawerListActivity activity) {
            this.activity = activity;
        }
    }
