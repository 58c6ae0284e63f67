/*
 * Shows a grid of fixed tile choices for one tile slot so the user can pick a replacement icon.
 * onCreate prepares the preference store and the layout, then calls loadTiles. loadTiles reads the
 * slot number from the launching intent and builds one of two fixed catalogues, depending on
 * whether that slot is stored as a big tile. Either catalogue gains an extra group when any
 * package from a fixed list is installed. The list is then sorted and handed to populateGrid,
 * which binds it to a GridView, styles each label from a stored text-size preference and passes
 * clicks to TileAppPickListener. Any exception during onCreate's setup shows a toast and closes
 * the screen.
 */
package app.alsanex.settvbox.views;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.alsanex.settvbox.R;

import app.model.AppEntry;
import app.widget.PreferenceStore;
import app.alsanex.settvbox.listeners2.TileAppPickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity that hosts the tile picker. Its public fields are shared between the lifecycle methods,
 * the anonymous adapter in populateGrid and TileAppPickListener, which is handed this instance.
 * The tiles list is the single source for both what each row shows and what a click position
 * refers to. Anything that reorders or replaces that list after populateGrid has run must also
 * rebuild or refresh the adapter, or rows and clicks would point at different entries.
 */
public class ChangeTileToACustomTile extends Activity {

    /**
     * Assigned by populateGrid from the current layout and null until then, so it must not be
     * touched before loadTiles has run.
     */
    public GridView tileGrid;
    /**
     * Replaced by a new ArrayList on each loadTiles call and sorted before display. The adapter is
     * built over this same list object, and getView also reads it through this field, so a grid
     * position is always an index into this list as it stood when populateGrid ran.
     */
    public List<AppEntry> tiles;
    /**
     * Holds this Activity so that code inside the anonymous ArrayAdapter, where this means the
     * adapter, can still pass the Activity as a Context, as the setTextAppearance calls do. The
     * initializer runs while the object is constructed, before onCreate, so the field is set
     * whenever the adapter uses it.
     */
    public Activity activity = this;
    /**
     * Created in onCreate from the application context before loadTiles runs. Both the tile-size
     * lookup in loadTiles and the text-size lookups in every getView call depend on it being
     * non-null, so it must be assigned before either of them runs.
     */
    public PreferenceStore preferences;

    /**
     * Finishes the Activity directly, so backing out returns to the previous screen without this
     * method recording any tile choice.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reports whether a package with the given name is known to the PackageManager. It asks for
     * the package's info and treats a NameNotFoundException as not installed. GET_ACTIVITIES makes
     * the lookup also gather activity details, but only success or failure is used. Only
     * NameNotFoundException is caught, so any other exception from the lookup reaches the caller;
     * in loadTiles that ends in onCreate's catch.
     */
    public final boolean isPackageInstalled(String packagename) {
        try {
            // The returned PackageInfo is discarded; reaching the next statement means the lookup
            // succeeded.
            activity.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown by the PackageManager when it knows no package by this name, for example a
            // name that was never installed.
            return false;
        }
    }

    /**
     * Binds the tiles list to the grid in the current layout, installs the click listener and
     * moves focus to the grid. It must run after setContentView has loaded a layout that contains
     * R.id.icon_selector, and after tiles has been filled and sorted, because the adapter works on
     * the list as it is at that moment. loadTiles calls it as its last step.
     */
    public final void populateGrid() {

        // Looked up on every call, so the field refers to the grid in the layout that onCreate
        // set.
        tileGrid = findViewById(R.id.icon_selector);

        // The same row layout is given here and in getView. Because getView is overridden and
        // inflates rows itself, the superclass's own row building from this resource is bypassed
        // for grid rows. The list passed here is the tiles field's current object, which fixes the
        // item count the grid sees.
        tileGrid.setAdapter(new ArrayAdapter<AppEntry>(this, R.layout.gridviewitem3columns_icon_textrightoficon, tiles) {
            // Builds or refreshes one grid row. This runs during layout, after onCreate's try
            // block has already returned, so an exception here is not caught by that block. A
            // recycled view is reused and every image and text in it is overwritten for the new
            // position, so no earlier tile's icon or names remain. The label's text appearance,
            // however, changes only for the three recognised size values; with any other stored
            // value, for example Huge, the label keeps whatever appearance the row already had.
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Inflates only when the GridView offers no row to recycle; otherwise the old row
                // is reused, which avoids inflating again while scrolling.
                if (view == null)
                    view = getLayoutInflater().inflate(R.layout.gridviewitem3columns_icon_textrightoficon, null);


                // The row layout must contain all three of these ids. A missing id yields null and
                // the following set call throws inside layout, outside any catch in this class.
                ImageView icon = view.findViewById(R.id.item_app_icon);
                // Icon, label and name are all read from tiles by position. That position matches
                // the adapter's because the adapter was built over this same list.
                icon.setImageDrawable(tiles.get(position).icon);

                TextView itemLabel = view.findViewById(R.id.item_app_label);
                itemLabel.setText(tiles.get(position).label);

                TextView itemName = view.findViewById(R.id.item_app_name);
                // Shows the numeric string assigned as name in loadTiles, exactly as stored;
                // nothing in this class parses it.
                itemName.setText(tiles.get(position).name);


                // No stored text size means the large appearance
                if ((preferences.readString(null, "mainAppDraw_gridview_textsize") == null) || preferences.readString(null, "mainAppDraw_gridview_textsize").equals("Large")) {
                    // Reached both when no size is stored and when it is Large. The key is read
                    // again by each later check. For a stored Medium, this test is false because
                    // the value is neither null nor Large, and only the Medium branch applies. The
                    // three tests cannot both succeed for one value, so each row gets at most one
                    // appearance call.
                    itemLabel.setTextAppearance(activity, android.R.style.TextAppearance_Large);

                }
                // equals is called on the literal, so a missing stored value simply fails this
                // test instead of throwing.
                if ("Medium".equals(preferences.readString(null, "mainAppDraw_gridview_textsize"))) {
                    itemLabel.setTextAppearance(activity, android.R.style.TextAppearance_Medium);

                }
                // Only the exact, case-sensitive string Small matches here; small in lower case
                // matches none of the three tests and leaves the label's appearance unchanged.
                if ("Small".equals(preferences.readString(null, "mainAppDraw_gridview_textsize"))) {
                    itemLabel.setTextAppearance(activity, android.R.style.TextAppearance_Small);

                }

                // This comes after the text appearance on purpose. The platform TextAppearance
                // styles carry their own text colour, and applying one replaces the label's
                // colour, so setting black last keeps the label black whichever size was chosen.
                // Only the label is recoloured; the name line keeps the colour from the row
                // layout.
                itemLabel.setTextColor(Color.parseColor("#000000"));


                return view;
            }
        });


        // Clicks go to TileAppPickListener, which is given this Activity. A clicked position is an
        // index into the sorted tiles list, because that list backs the adapter.
        tileGrid.setOnItemClickListener(new TileAppPickListener(this));

        // requestFocusFromTouch lets the grid take focus even while the device is in touch mode.
        // The following requestFocus then settles focus in the grid, so key navigation starts
        // inside the grid when the screen opens.
        tileGrid.requestFocusFromTouch();
        tileGrid.requestFocus();
    }

    /**
     * Builds the selectable tiles for the slot named by the intent's tileID extra, then sorts them
     * and hands them to populateGrid. The slot's stored BigOrSmallTile value picks one of two
     * fixed catalogues, and each catalogue can grow by an extra group when any package from a
     * fixed list is installed. Nothing here catches exceptions: a bad extra, a failed preference
     * read or a missing drawable propagates to onCreate's catch. preferences must be set before
     * this runs.
     */
    public void loadTiles() {
        getPackageManager();

        // A new list on every call, so a repeated load replaces the catalogue instead of appending
        // a second copy. The adapter created by populateGrid is then bound to this new object.
        tiles = new ArrayList<AppEntry>();

        //Set the tileID from the Intent
        int tileID = Integer.parseInt(getIntent().getStringExtra("tileID"));


        // This first AppEntry is created before the branch and filled by whichever branch runs, as
        // its first tile. That is why neither branch starts with new AppEntry(). Every later tile
        // gets its own object, because the list stores references: reusing one object would make
        // many rows show the last values written to it.
        AppEntry entry = new AppEntry();

        // The key is the slot number followed by BigOrSmallTile; for example, tileID 3 reads
        // 3BigOrSmallTile. Only the exact value Big selects this branch. Small or any other
        // non-null value falls through to the else branch. If getString returned null, equals
        // would throw and the load would end in onCreate's catch.
        if (preferences.getString(tileID + "BigOrSmallTile").equals("Big")) {
            // Each tile fills three fields: the label shown in the row, the numeric string shown
            // as the name line, and a Drawable loaded from resources immediately. Every icon for
            // the chosen catalogue is therefore loaded here, before the grid appears, rather than
            // row by row as rows are shown.
            entry.label = "Cinema";
            entry.name = "2130837833";
            entry.icon = getResources().getDrawable(R.drawable._cinema_small);
            tiles.add(entry);
            // The same four steps repeat for each tile: allocate, set label, name and icon, then
            // add. When inserting a tile, keep the new AppEntry() line before its assignments, or
            // the previous tile's fields would be overwritten in place.
            entry = new AppEntry();
            entry.label = "Amazon Instant Video";
            entry.name = "2130837796";
            entry.icon = getResources().getDrawable(R.drawable._amazonl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Hulu";
            entry.name = "2130837926";
            entry.icon = getResources().getDrawable(R.drawable._hulul_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Kodi";
            entry.name = "2130837945";
            entry.icon = getResources().getDrawable(R.drawable._kodil_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Netlix";
            entry.name = "2130837988";
            entry.icon = getResources().getDrawable(R.drawable._netflixl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Netlix 2";
            entry.name = "2130837987";
            entry.icon = getResources().getDrawable(R.drawable._netflix2l_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Plex";
            entry.name = "2130838007";
            entry.icon = getResources().getDrawable(R.drawable._plexl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TV Catchup";
            entry.name = "2130837821";
            entry.icon = getResources().getDrawable(R.drawable._catchupl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sky";
            entry.name = "2130838057";
            entry.icon = getResources().getDrawable(R.drawable._skyl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "HBO";
            entry.name = "2130837915";
            entry.icon = getResources().getDrawable(R.drawable._hbol_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "HD Cinema";
            entry.name = "2130837917";
            entry.icon = getResources().getDrawable(R.drawable._hdcinemal_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "XBMC";
            entry.name = "2130838118";
            entry.icon = getResources().getDrawable(R.drawable._xbmcl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "YouTube";
            entry.name = "2130838122";
            entry.icon = getResources().getDrawable(R.drawable._youtubel_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Film";
            entry.name = "2130837889";
            entry.icon = getResources().getDrawable(R.drawable._filml_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sky 2";
            entry.name = "2130838055";
            entry.icon = getResources().getDrawable(R.drawable._sky2l_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Now TV";
            entry.name = "2130837991";
            entry.icon = getResources().getDrawable(R.drawable._nowtvl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sky Go";
            entry.name = "2130838059";
            entry.icon = getResources().getDrawable(R.drawable._skygol_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "YouTube 2";
            entry.name = "2130838120";
            entry.icon = getResources().getDrawable(R.drawable._youtube2l_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Slingbox";
            entry.name = "2130838064";
            entry.icon = getResources().getDrawable(R.drawable._slingboxl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "SPMC";
            entry.name = "2130838071";
            entry.icon = getResources().getDrawable(R.drawable._spmcl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sling Television";
            entry.name = "2130838062";
            entry.icon = getResources().getDrawable(R.drawable._sling_televisionl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Crackle";
            entry.name = "2130837847";
            entry.icon = getResources().getDrawable(R.drawable._cracklel_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Crackle 2";
            entry.name = "2130837845";
            entry.icon = getResources().getDrawable(R.drawable._crackle2l_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Hulu 2";
            entry.name = "2130837924";
            entry.icon = getResources().getDrawable(R.drawable._hulu2l_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Flatscreen TV";
            entry.name = "2130837895";
            entry.icon = getResources().getDrawable(R.drawable._flatscreentvl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Browser";
            entry.name = "2130837812";
            entry.icon = getResources().getDrawable(R.drawable._browserl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Browser 2";
            entry.name = "2130837811";
            entry.icon = getResources().getDrawable(R.drawable._browser2l_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Document";
            entry.name = "2130837856";
            entry.icon = getResources().getDrawable(R.drawable._documentl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Emulator";
            entry.name = "2130837869";
            entry.icon = getResources().getDrawable(R.drawable._emulatorl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Game";
            entry.name = "2130837910";
            entry.icon = getResources().getDrawable(R.drawable._gamel_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Media";
            entry.name = "2130837958";
            entry.icon = getResources().getDrawable(R.drawable._medial_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Media 2";
            entry.name = "2130837954";
            entry.icon = getResources().getDrawable(R.drawable._media2l_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Movies";
            entry.name = "2130837977";
            entry.icon = getResources().getDrawable(R.drawable._moviesl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Music";
            entry.name = "2130837981";
            entry.icon = getResources().getDrawable(R.drawable._musicl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "People";
            entry.name = "2130837996";
            entry.icon = getResources().getDrawable(R.drawable._peoplel_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Popcorn";
            entry.name = "2130838014";
            entry.icon = getResources().getDrawable(R.drawable._popcornl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Radio";
            entry.name = "2130838022";
            entry.icon = getResources().getDrawable(R.drawable._radiol_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Screencast";
            entry.name = "2130838041";
            entry.icon = getResources().getDrawable(R.drawable._screencastl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Social";
            entry.name = "2130838067";
            entry.icon = getResources().getDrawable(R.drawable._sociall_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Store";
            entry.name = "2130838081";
            entry.icon = getResources().getDrawable(R.drawable._storel_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TV";
            entry.name = "2130838099";
            entry.icon = getResources().getDrawable(R.drawable._tvl_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Weather";
            entry.name = "2130838111";
            entry.icon = getResources().getDrawable(R.drawable._weatherl_small);
            tiles.add(entry);
            entry = new AppEntry();
            // Uses the same _transparent drawable as the Transparent tile in the small-slot
            // branch, while its name string differs from that entry's.
            entry.label = "Transparent";
            entry.name = "2130837677";
            entry.icon = getResources().getDrawable(R.drawable._transparent);
            tiles.add(entry);
            entry = new AppEntry();
            // From here the big-slot icons come from the largebuttonstate drawable resources; the
            // label, name and add pattern is unchanged.
            entry.label = "Chrome";
            entry.name = "2130837824";
            entry.icon = getResources().getDrawable(R.drawable.chrome_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Cinema 2";
            entry.name = "2130837829";
            entry.icon = getResources().getDrawable(R.drawable.cinema2_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Film 2";
            entry.name = "2130837881";
            entry.icon = getResources().getDrawable(R.drawable.film2_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Film 3";
            entry.name = "2130837885";
            entry.icon = getResources().getDrawable(R.drawable.film3_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Firefox";
            entry.name = "2130837891";
            entry.icon = getResources().getDrawable(R.drawable.firefox_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Gallery";
            entry.name = "2130837907";
            entry.icon = getResources().getDrawable(R.drawable.gallery_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Gallery 2";
            entry.name = "2130837903";
            entry.icon = getResources().getDrawable(R.drawable.gallery2_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "IMDB";
            entry.name = "2130837936";
            entry.icon = getResources().getDrawable(R.drawable.imdb_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Movie";
            entry.name = "2130837971";
            entry.icon = getResources().getDrawable(R.drawable.movie_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Ted";
            entry.name = "2130838085";
            entry.icon = getResources().getDrawable(R.drawable.ted_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Television";
            entry.name = "2130838088";
            entry.icon = getResources().getDrawable(R.drawable.television_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Iflix";
            entry.name = "2130837932";
            entry.icon = getResources().getDrawable(R.drawable.iflix_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Spotify";
            entry.name = "2130838078";
            entry.icon = getResources().getDrawable(R.drawable.spotify_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Spotify 2";
            entry.name = "2130838074";
            entry.icon = getResources().getDrawable(R.drawable.spotify2_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Cassette";
            entry.name = "2130837819";
            entry.icon = getResources().getDrawable(R.drawable.cassette_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Contacts";
            entry.name = "2130837841";
            entry.icon = getResources().getDrawable(R.drawable.contacts_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Country Road";
            entry.name = "2130837843";
            entry.icon = getResources().getDrawable(R.drawable.country_road_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Equalizer";
            entry.name = "2130837874";
            entry.icon = getResources().getDrawable(R.drawable.equalizer_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Equalizer 2";
            entry.name = "2130837872";
            entry.icon = getResources().getDrawable(R.drawable.equalizer2_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Message";
            entry.name = "2130837961";
            entry.icon = getResources().getDrawable(R.drawable.message_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Microphone";
            entry.name = "2130837966";
            entry.icon = getResources().getDrawable(R.drawable.microphone_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Music 2";
            entry.name = "2130837979";
            entry.icon = getResources().getDrawable(R.drawable.music2_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Phone";
            entry.name = "2130837998";
            entry.icon = getResources().getDrawable(R.drawable.phone_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Podcast";
            entry.name = "2130838011";
            entry.icon = getResources().getDrawable(R.drawable.podcast_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Radio 2";
            entry.name = "2130838020";
            entry.icon = getResources().getDrawable(R.drawable.radio2_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TV 2";
            entry.name = "2130838097";
            entry.icon = getResources().getDrawable(R.drawable.tv_curved_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Simple Radio";
            entry.name = "2130838051";
            entry.icon = getResources().getDrawable(R.drawable.simple_radio_largebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Play Store";
            entry.name = "2130838004";
            entry.icon = getResources().getDrawable(R.drawable.play_store_largebuttonstate_small);
            // Last tile offered to a big slot regardless of installed packages; the group below
            // depends on the package check.
            tiles.add(entry);

            // Extra tiles, offered only when one of these packages is installed
            if (isPackageInstalled("org.bananatech.film.eng") || isPackageInstalled("com.dnproteam.funboxhd") || isPackageInstalled("com.dndevteam.megahd") || isPackageInstalled("com.app.mftinsatller") || isPackageInstalled("com.mobdro.android") || isPackageInstalled("com.dndgroups.moviehd.ui") || isPackageInstalled("com.ggagroups.moviehd.ui") || isPackageInstalled("com.naonline.ctponlinebox") || isPackageInstalled("com.playboxhd.cinema2") || isPackageInstalled("com.tdo.showbox") || isPackageInstalled("org.uktvnow.livetv.app") || isPackageInstalled("pct.droid") || isPackageInstalled("dp.ws.popcorntime") || isPackageInstalled("com.aptoide.partners.wookie_apps") || isPackageInstalled("cm.aptoidetv.pt.wookie_apps")) {
                // The condition is evaluated left to right and stops at the first installed
                // package. If the first listed name is installed, one lookup runs; if none is,
                // every listed name is looked up. The same list guards the small-slot group, but
                // only one branch runs per load, so only one such check happens. These tiles are
                // appended after the fixed ones, and their final place comes from the sort.
                entry = new AppEntry();
                entry.label = "Show Box";
                entry.name = "2130838048";
                entry.icon = getResources().getDrawable(R.drawable._showbox2l_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Wookie";
                entry.name = "2130838115";
                entry.icon = getResources().getDrawable(R.drawable._wookiel_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Movies HD";
                entry.name = "2130837975";
                entry.icon = getResources().getDrawable(R.drawable._movies_hdl_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Cartoon";
                entry.name = "2130837816";
                entry.icon = getResources().getDrawable(R.drawable.cartoon_largebuttonstate_small);
                tiles.add(entry);
            }

        } else {
            // This branch covers every stored value other than Big. Its first tile reuses the
            // AppEntry created before the branch, as the big branch does.
            entry.label = "Browser";
            entry.name = "2130837813";
            entry.icon = getResources().getDrawable(R.drawable._browser_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Game";
            entry.name = "2130837911";
            entry.icon = getResources().getDrawable(R.drawable._game_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Mail";
            entry.name = "2130837953";
            entry.icon = getResources().getDrawable(R.drawable._mail_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Media";
            entry.name = "2130837959";
            entry.icon = getResources().getDrawable(R.drawable._media_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Music";
            entry.name = "2130837982";
            entry.icon = getResources().getDrawable(R.drawable._music_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Screencast";
            entry.name = "2130838042";
            entry.icon = getResources().getDrawable(R.drawable._screencast_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Social";
            entry.name = "2130838068";
            entry.icon = getResources().getDrawable(R.drawable._social_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Store";
            entry.name = "2130838082";
            entry.icon = getResources().getDrawable(R.drawable._store_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Amazon";
            entry.name = "2130837798";
            entry.icon = getResources().getDrawable(R.drawable._amazon_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Headphones";
            entry.name = "2130837919";
            entry.icon = getResources().getDrawable(R.drawable._headphones_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Hulu";
            entry.name = "2130837927";
            entry.icon = getResources().getDrawable(R.drawable._hulu_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Kodi";
            entry.name = "2130837946";
            entry.icon = getResources().getDrawable(R.drawable._kodi_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Netflix";
            entry.name = "2130837986";
            entry.icon = getResources().getDrawable(R.drawable._netflix_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Netflix 2";
            entry.name = "2130837985";
            entry.icon = getResources().getDrawable(R.drawable._netflix2_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "People";
            entry.name = "2130837997";
            entry.icon = getResources().getDrawable(R.drawable._people_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Plex";
            entry.name = "2130838008";
            entry.icon = getResources().getDrawable(R.drawable._plex_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TV";
            entry.name = "2130838100";
            entry.icon = getResources().getDrawable(R.drawable._tv_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Document";
            entry.name = "2130837857";
            entry.icon = getResources().getDrawable(R.drawable._document_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Radio";
            entry.name = "2130838023";
            entry.icon = getResources().getDrawable(R.drawable._radio_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Weather";
            entry.name = "2130838112";
            entry.icon = getResources().getDrawable(R.drawable._weather_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Skype";
            entry.name = "2130838061";
            entry.icon = getResources().getDrawable(R.drawable._skype_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Gallery";
            entry.name = "2130837909";
            entry.icon = getResources().getDrawable(R.drawable._gallery_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TV Catchup";
            entry.name = "2130837822";
            entry.icon = getResources().getDrawable(R.drawable._catchup_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sky";
            entry.name = "2130838058";
            entry.icon = getResources().getDrawable(R.drawable._sky_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "HBO";
            entry.name = "2130837916";
            entry.icon = getResources().getDrawable(R.drawable._hbo_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Crackle";
            entry.name = "2130837848";
            entry.icon = getResources().getDrawable(R.drawable._crackle_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "CraveTV";
            entry.name = "2130837849";
            entry.icon = getResources().getDrawable(R.drawable._cravetv_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "BBC";
            entry.name = "2130837807";
            entry.icon = getResources().getDrawable(R.drawable._bbc_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "ITV Player";
            entry.name = "2130837942";
            entry.icon = getResources().getDrawable(R.drawable._itvplayer_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Spotify";
            entry.name = "2130838080";
            entry.icon = getResources().getDrawable(R.drawable._spotify_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Spotify 2";
            entry.name = "2130838076";
            entry.icon = getResources().getDrawable(R.drawable.spotify2buttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "YouTube";
            entry.name = "2130838123";
            entry.icon = getResources().getDrawable(R.drawable._youtube_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Chrome";
            entry.name = "2130837826";
            entry.icon = getResources().getDrawable(R.drawable._chrome_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Movies";
            entry.name = "2130837978";
            entry.icon = getResources().getDrawable(R.drawable._movies_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "HD Cinema";
            entry.name = "2130837918";
            entry.icon = getResources().getDrawable(R.drawable._hdcinema_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Vudu";
            entry.name = "2130838109";
            entry.icon = getResources().getDrawable(R.drawable._vudu_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "IMDB";
            entry.name = "2130837938";
            entry.icon = getResources().getDrawable(R.drawable._imdb_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "News";
            entry.name = "2130837990";
            entry.icon = getResources().getDrawable(R.drawable._news_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "XBMC";
            entry.name = "2130838119";
            entry.icon = getResources().getDrawable(R.drawable._xbmc_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Firefox";
            entry.name = "2130837893";
            entry.icon = getResources().getDrawable(R.drawable._firefox_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "App Killer";
            entry.name = "2130837804";
            entry.icon = getResources().getDrawable(R.drawable._appkiller_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Security";
            entry.name = "2130838043";
            entry.icon = getResources().getDrawable(R.drawable._security_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Utility";
            entry.name = "2130838106";
            entry.icon = getResources().getDrawable(R.drawable._utility_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TuneIn";
            entry.name = "2130838096";
            entry.icon = getResources().getDrawable(R.drawable._tunein_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Twitch";
            entry.name = "2130838102";
            entry.icon = getResources().getDrawable(R.drawable._twitch_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Songza";
            entry.name = "2130838069";
            entry.icon = getResources().getDrawable(R.drawable._songza_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "PlutoTV";
            entry.name = "2130838010";
            entry.icon = getResources().getDrawable(R.drawable._plutotv_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Vevo";
            entry.name = "2130838107";
            entry.icon = getResources().getDrawable(R.drawable._vevo_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Play Store";
            entry.name = "2130838006";
            entry.icon = getResources().getDrawable(R.drawable._play_store_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Play Store 2";
            entry.name = "2130838003";
            entry.icon = getResources().getDrawable(R.drawable._play_store2buttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Red Bull TV";
            entry.name = "2130838025";
            entry.icon = getResources().getDrawable(R.drawable._red_bull_tv_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "VLC";
            entry.name = "2130838108";
            entry.icon = getResources().getDrawable(R.drawable._vlc_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TED";
            entry.name = "2130838087";
            entry.icon = getResources().getDrawable(R.drawable._ted_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Arcade";
            entry.name = "2130837805";
            entry.icon = getResources().getDrawable(R.drawable._arcade_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Crown";
            entry.name = "2130837850";
            entry.icon = getResources().getDrawable(R.drawable._crown_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Dice";
            entry.name = "2130837854";
            entry.icon = getResources().getDrawable(R.drawable._dice_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Dropbox";
            entry.name = "2130837858";
            entry.icon = getResources().getDrawable(R.drawable._dropbox_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Emulator";
            entry.name = "2130837870";
            entry.icon = getResources().getDrawable(R.drawable._emulator_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Fighting";
            entry.name = "2130837880";
            entry.icon = getResources().getDrawable(R.drawable._fighting_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Film";
            entry.name = "2130837890";
            entry.icon = getResources().getDrawable(R.drawable._film_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Flags";
            entry.name = "2130837894";
            entry.icon = getResources().getDrawable(R.drawable._flags_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Joystick";
            entry.name = "2130837943";
            entry.icon = getResources().getDrawable(R.drawable._joystick_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Mail 2";
            entry.name = "2130837951";
            entry.icon = getResources().getDrawable(R.drawable._mail2_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Mail 3";
            entry.name = "2130837952";
            entry.icon = getResources().getDrawable(R.drawable._mail3_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Media 2";
            entry.name = "2130837955";
            entry.icon = getResources().getDrawable(R.drawable._media2_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Media 3";
            entry.name = "2130837956";
            entry.icon = getResources().getDrawable(R.drawable._media3_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Media 4";
            entry.name = "2130837957";
            entry.icon = getResources().getDrawable(R.drawable._media4_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Messaging";
            entry.name = "2130837963";
            entry.icon = getResources().getDrawable(R.drawable._messaging_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Microphone";
            entry.name = "2130837968";
            entry.icon = getResources().getDrawable(R.drawable._microphone_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Outlook";
            entry.name = "2130837994";
            entry.icon = getResources().getDrawable(R.drawable._outlook_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Phone";
            entry.name = "2130838000";
            entry.icon = getResources().getDrawable(R.drawable._phone_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Pictures";
            entry.name = "2130838001";
            entry.icon = getResources().getDrawable(R.drawable._pictures_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Retro";
            entry.name = "2130838031";
            entry.icon = getResources().getDrawable(R.drawable._retro_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sky 2";
            entry.name = "2130838056";
            entry.icon = getResources().getDrawable(R.drawable._sky2_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sport";
            entry.name = "2130838073";
            entry.icon = getResources().getDrawable(R.drawable._sport_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Whatsapp";
            entry.name = "2130838113";
            entry.icon = getResources().getDrawable(R.drawable._whatsapp_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Power";
            entry.name = "2130838016";
            entry.icon = getResources().getDrawable(R.drawable._power_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "All4";
            entry.name = "2130837794";
            entry.icon = getResources().getDrawable(R.drawable._all4_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Facebook";
            entry.name = "2130837879";
            entry.icon = getResources().getDrawable(R.drawable._facebook_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "IPlayer";
            entry.name = "2130837941";
            entry.icon = getResources().getDrawable(R.drawable._iplayer_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "My Apps";
            entry.name = "2130837984";
            entry.icon = getResources().getDrawable(R.drawable._my_apps_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "NowTV";
            entry.name = "2130837992";
            entry.icon = getResources().getDrawable(R.drawable._nowtv_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Pandora";
            entry.name = "2130837995";
            entry.icon = getResources().getDrawable(R.drawable._pandora_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sky Go";
            entry.name = "2130838060";
            entry.icon = getResources().getDrawable(R.drawable._skygo_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Speed";
            entry.name = "2130838070";
            entry.icon = getResources().getDrawable(R.drawable._speed_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TeamViewer";
            entry.name = "2130838084";
            entry.icon = getResources().getDrawable(R.drawable._teamviewer_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TVPlayer";
            entry.name = "2130838101";
            entry.icon = getResources().getDrawable(R.drawable._tvplayer_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Amazon Apps";
            entry.name = "2130837795";
            entry.icon = getResources().getDrawable(R.drawable._amazon_apps_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Amazon Shopping";
            entry.name = "2130837797";
            entry.icon = getResources().getDrawable(R.drawable._amazon_shopping_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Box";
            entry.name = "2130837810";
            entry.icon = getResources().getDrawable(R.drawable._box_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Ebay";
            entry.name = "2130837859";
            entry.icon = getResources().getDrawable(R.drawable._ebay_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "EPSXE";
            entry.name = "2130837871";
            entry.icon = getResources().getDrawable(R.drawable._epsxe_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Met Office";
            entry.name = "2130837964";
            entry.icon = getResources().getDrawable(R.drawable._met_office_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Popcorn";
            entry.name = "2130838015";
            entry.icon = getResources().getDrawable(R.drawable._popcorn_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Retroarch";
            entry.name = "2130838030";
            entry.icon = getResources().getDrawable(R.drawable._retroarch_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "FolderSync";
            entry.name = "2130837902";
            entry.icon = getResources().getDrawable(R.drawable._foldersync_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Mediahhh";
            entry.name = "2130837960";
            entry.icon = getResources().getDrawable(R.drawable._mediahhh_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "MX Player";
            entry.name = "2130837983";
            entry.icon = getResources().getDrawable(R.drawable._mx_player_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Gmail";
            entry.name = "2130837912";
            entry.icon = getResources().getDrawable(R.drawable._gmail_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Slingbox";
            entry.name = "2130838065";
            entry.icon = getResources().getDrawable(R.drawable._slingbox_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "YouTube 2";
            entry.name = "2130838121";
            entry.icon = getResources().getDrawable(R.drawable._youtube2_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Disc";
            entry.name = "2130837855";
            entry.icon = getResources().getDrawable(R.drawable._disc_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Record";
            entry.name = "2130838024";
            entry.icon = getResources().getDrawable(R.drawable._record_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "SPMC";
            entry.name = "2130838072";
            entry.icon = getResources().getDrawable(R.drawable._spmc_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Sling Television";
            entry.name = "2130838063";
            entry.icon = getResources().getDrawable(R.drawable._sling_television_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Archos";
            entry.name = "2130837806";
            entry.icon = getResources().getDrawable(R.drawable._archos_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Crackle 2";
            entry.name = "2130837846";
            entry.icon = getResources().getDrawable(R.drawable._crackle2_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Hulu 2";
            entry.name = "2130837925";
            entry.icon = getResources().getDrawable(R.drawable._hulu2_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "SVT Play";
            entry.name = "2130838083";
            entry.icon = getResources().getDrawable(R.drawable._svtplay_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "PureVPN";
            entry.name = "2130838018";
            entry.icon = getResources().getDrawable(R.drawable._purevpn_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "NPO";
            entry.name = "2130837993";
            entry.icon = getResources().getDrawable(R.drawable._npo_small);
            tiles.add(entry);
            entry = new AppEntry();
            // Some labels here start with a digit. Where they land after sorting depends on
            // AppEntry's ordering, not on their place in this list.
            entry.label = "4OD";
            entry.name = "2130837505";
            entry.icon = getResources().getDrawable(R.drawable._4od_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Calendar";
            entry.name = "2130837815";
            entry.icon = getResources().getDrawable(R.drawable._calendar_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Clock";
            entry.name = "2130837834";
            entry.icon = getResources().getDrawable(R.drawable._clock_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Demand 5";
            entry.name = "2130837852";
            entry.icon = getResources().getDrawable(R.drawable._demand5_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Emby";
            entry.name = "2130837867";
            entry.icon = getResources().getDrawable(R.drawable._emby_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Google Photos";
            entry.name = "2130837913";
            entry.icon = getResources().getDrawable(R.drawable._google_photos_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Play Movies";
            entry.name = "2130838002";
            entry.icon = getResources().getDrawable(R.drawable._play_movies_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "9Jumping";
            entry.name = "2130837507";
            entry.icon = getResources().getDrawable(R.drawable._9jumping_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "TENplay";
            entry.name = "2130838092";
            entry.icon = getResources().getDrawable(R.drawable._tenplay_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "SBS On Demand";
            entry.name = "2130838040";
            entry.icon = getResources().getDrawable(R.drawable._sbs_on_demand_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "ABC iview";
            entry.name = "2130837746";
            entry.icon = getResources().getDrawable(R.drawable._abc_iview_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "ABC Kids iview";
            entry.name = "2130837747";
            entry.icon = getResources().getDrawable(R.drawable._abc_kids_iview_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Plus7";
            entry.name = "2130838009";
            entry.icon = getResources().getDrawable(R.drawable._plus7_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "News Republic";
            entry.name = "2130837989";
            entry.icon = getResources().getDrawable(R.drawable._news_republic_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "BuzzFeed";
            entry.name = "2130837814";
            entry.icon = getResources().getDrawable(R.drawable._buzzfeed_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Dailymotion";
            entry.name = "2130837851";
            entry.icon = getResources().getDrawable(R.drawable._dailymotion_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "KewlTV";
            entry.name = "2130837944";
            entry.icon = getResources().getDrawable(R.drawable._kewltv_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Flatscreen TV";
            entry.name = "2130837555";
            entry.icon = getResources().getDrawable(R.drawable._flatscreentv_small);
            tiles.add(entry);
            entry = new AppEntry();
            // Shares the _transparent drawable with the big-slot Transparent tile, but carries a
            // different name string.
            entry.label = "Transparent";
            entry.name = "2130837671";
            entry.icon = getResources().getDrawable(R.drawable._transparent);
            tiles.add(entry);
            // From here the small-slot icons come from the buttonstate drawable resources; each
            // tile still follows the same allocate, fill and add pattern.
            entry = new AppEntry();
            entry.label = "Cinema";
            entry.name = "2130837827";
            entry.icon = getResources().getDrawable(R.drawable.cinema1buttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Cinema 2";
            entry.name = "2130837831";
            entry.icon = getResources().getDrawable(R.drawable.cinema2buttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Film 2";
            entry.name = "2130837883";
            entry.icon = getResources().getDrawable(R.drawable.film2buttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Film 3";
            entry.name = "2130837887";
            entry.icon = getResources().getDrawable(R.drawable.film3buttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Gallery 2";
            entry.name = "2130837905";
            entry.icon = getResources().getDrawable(R.drawable.gallery2buttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Movie";
            entry.name = "2130837973";
            entry.icon = getResources().getDrawable(R.drawable.moviebuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Television";
            entry.name = "2130838090";
            entry.icon = getResources().getDrawable(R.drawable.televisionbuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Iflix";
            entry.name = "2130837934";
            entry.icon = getResources().getDrawable(R.drawable.iflixbuttonstate_small);
            tiles.add(entry);
            entry = new AppEntry();
            entry.label = "Simple Radio";
            entry.name = "2130838053";
            entry.icon = getResources().getDrawable(R.drawable.simple_radiobuttonstate_small);
            // Last tile offered to a small slot regardless of installed packages.
            tiles.add(entry);

            // Extra tiles, offered only when one of these packages is installed
            if (isPackageInstalled("org.bananatech.film.eng") || isPackageInstalled("com.dnproteam.funboxhd") || isPackageInstalled("com.dndevteam.megahd") || isPackageInstalled("com.app.mftinsatller") || isPackageInstalled("com.mobdro.android") || isPackageInstalled("com.dndgroups.moviehd.ui") || isPackageInstalled("com.ggagroups.moviehd.ui") || isPackageInstalled("com.naonline.ctponlinebox") || isPackageInstalled("com.playboxhd.cinema2") || isPackageInstalled("com.tdo.showbox") || isPackageInstalled("org.uktvnow.livetv.app") || isPackageInstalled("pct.droid") || isPackageInstalled("dp.ws.popcorntime") || isPackageInstalled("com.aptoide.partners.wookie_apps") || isPackageInstalled("cm.aptoidetv.pt.wookie_apps")) {
                // Same package test as in the big branch, but this group adds more tiles than the
                // big-slot group does. As there, the tiles are appended at the end of the list and
                // only take their display position from the sort that follows.
                entry = new AppEntry();
                entry.label = "UKTV 2";
                entry.name = "2130838104";
                entry.icon = getResources().getDrawable(R.drawable._uktv2_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Wookie";
                entry.name = "2130838117";
                entry.icon = getResources().getDrawable(R.drawable._wookie_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Wookie Store";
                entry.name = "2130838116";
                entry.icon = getResources().getDrawable(R.drawable._wookie_store_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Popcorn 2";
                entry.name = "2130838013";
                entry.icon = getResources().getDrawable(R.drawable._popcorn2_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "UK TV";
                entry.name = "2130838103";
                entry.icon = getResources().getDrawable(R.drawable._uk_tv_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Show Box 2";
                entry.name = "2130838049";
                entry.icon = getResources().getDrawable(R.drawable._showbox2_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "MFT";
                entry.name = "2130837965";
                entry.icon = getResources().getDrawable(R.drawable._mft_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Mobdro";
                entry.name = "2130837969";
                entry.icon = getResources().getDrawable(R.drawable._mobdro_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Movies HD";
                entry.name = "2130837976";
                entry.icon = getResources().getDrawable(R.drawable._movies_hd_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Cartoon";
                entry.name = "2130837818";
                entry.icon = getResources().getDrawable(R.drawable._cartoon_small);
                tiles.add(entry);
                entry = new AppEntry();
                entry.label = "Show Box";
                entry.name = "2130838050";
                entry.icon = getResources().getDrawable(R.drawable._showbox_small);
                tiles.add(entry);
            }

        }


        // Sorts by AppEntry's natural ordering, so the order written above does not decide the
        // display order. This call only compiles because AppEntry is Comparable. The sort is
        // stable, so entries that compare equal keep their insertion order.
        Collections.sort(tiles);
        // Called only after sorting, so the adapter, which reads the list by position, shows the
        // sorted order and click positions refer to it.
        populateGrid();
    }

    /**
     * Entry point for the picker, and the steps must stay in this order. Preferences come first
     * because loadTiles and every row read them. The layout comes next because the title lookup
     * and populateGrid need its views. Loading comes last. Any exception in these steps shows a
     * short toast and finishes the Activity. Exceptions raised later inside getView happen outside
     * this try.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            preferences = new PreferenceStore(this.getApplicationContext());
            setContentView(R.layout.gridview3columns);
            // The view under drawerBannerColour is used as the heading. If that id named a
            // different view type, the assignment to Button would throw ClassCastException and
            // land in the catch below.
            Button title = findViewById(R.id.drawerBannerColour);

            title.setText("Select Tile");


            // Reads the intent, builds and sorts the tiles and binds the grid. A missing or
            // non-numeric tileID extra, such as abc, makes Integer.parseInt throw
            // NumberFormatException, which is caught below.
            loadTiles();

        } catch (Exception e) {
            // The toast is shown before finish, so the user sees why the screen closed. The
            // message is the same for every kind of failure.
            Toast toast = Toast.makeText(getApplicationContext(), "Something went wrong, please try again.", Toast.LENGTH_SHORT);
            toast.show();
            // Closes the picker after a failure, so a screen whose grid was not fully set up does
            // not stay open.
            finish();
        }
    }

}
