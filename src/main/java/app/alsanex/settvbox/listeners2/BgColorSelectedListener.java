/*
 * Applies the background-colour choice of the tile dialog. Each new spinner position writes a
 * colour under the tile's "AppIconBGcolor" key, shows the HSVA bars only for the custom choice and
 * the refresh button only for the random choice, then reloads the preview from preferences.
 */
package app.alsanex.settvbox.listeners2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;
import launcher.utils.ColorUtils;

import java.util.Random;

public class BgColorSelectedListener implements AdapterView.OnItemSelectedListener {

    private final CreateTileFromApplicationIcon host;
    private final Spinner spinner;
    /**
     * The icon as drawn on the 896x448 bitmap, sampled by both dominant-colour options.
     */
    private final Bitmap bitmap;
    /**
     * Last position handled, used to skip repeated callbacks for an unchanged selection.
     */
    private int lastPosition;

    public BgColorSelectedListener(CreateTileFromApplicationIcon host, Spinner spinner, Bitmap bitmap) {
        this.host = host;
        this.spinner = spinner;
        this.bitmap = bitmap;
        // Starts from the spinner's current item, so the callback the spinner fires for its
        // initial selection is ignored.
        this.lastPosition = spinner.getSelectedItemPosition();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reselecting the same entry, such as pressing random again, writes nothing here.
        if (lastPosition != position) {
            int tileID = host.tileId;

            // Both optional panels are hidden first; only the custom and random cases show one of
            // them again.
            host.dialogView.findViewById(R.id.hsva_bars).setVisibility(View.GONE);
            host.dialogView.findViewById(R.id.refreshRandom).setVisibility(View.GONE);

            switch (position) {
                case 0:
                    // Positions 0 and 1 derive the colour from the same bitmap with two different
                    // helpers: the host's dominantColor and ColorUtils.dominantColor.
                    host.settings.putInt(CreateTileFromApplicationIcon.dominantColor(bitmap), tileID + "AppIconBGcolor");
                    break;
                case 1:
                    host.settings.putInt(ColorUtils.dominantColor(bitmap), tileID + "AppIconBGcolor");
                    break;
                case 2:
                    // For example, hue 200, saturation 50 and brightness 80 give {200, 0.5, 0.8},
                    // and opacity becomes the alpha.
                    float[] colorHSV = {host.hue, host.saturation / 100f, host.brightness / 100f};
                    int colorReturned = Color.HSVToColor((int) host.opacity, colorHSV);

                    host.dialogView.findViewById(R.id.hsva_bars).setVisibility(View.VISIBLE);

                    // The custom colour is not stored in the preference. It goes straight onto the
                    // preview's background, and the preference is set to 0.
                    host.settings.putInt(0, tileID + "AppIconBGcolor");
                    host.iconView.setBackgroundColor(colorReturned);
                    break;

                case 3:
                    host.settings.putInt(Color.TRANSPARENT, tileID + "AppIconBGcolor");
                    break;
                case 4:
                    Random rnd = new Random();
                    // Random colours are always fully opaque, with each channel drawn from 0 to
                    // 255.
                    host.settings.putInt(Color.argb(0xFF, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)), tileID + "AppIconBGcolor");

                    host.dialogView.findViewById(R.id.refreshRandom).setVisibility(View.VISIBLE);
                    break;
                case 5:
                    host.settings.putInt(Color.GRAY, tileID + "AppIconBGcolor");
                    break;
                case 6:
                    host.settings.putInt(Color.parseColor("#2D2D2D"), tileID + "AppIconBGcolor");
                    break;
                case 7:
                    host.settings.putInt(Color.WHITE, tileID + "AppIconBGcolor");
                    break;
                case 8:
                    host.settings.putInt(Color.BLACK, tileID + "AppIconBGcolor");
                    break;
            }

            // reload the preview from the saved preferences
            host.loadIcon(host.tileId, host.iconView);
        }
        // Updated even when nothing was written, so the next callback compares against the current
        // item.
        lastPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
