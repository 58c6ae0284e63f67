/*
 * Drives the tile colour editor's brightness (HSV value) slider. Each change stores the progress
 * on the tile, updates the "Brilho N" label and repaints the icon background from all four shared
 * colour fields. Saturation and brightness are kept as 0–100 and divided by 100 to get the 0–1
 * range HSVToColor needs. Hue is passed in degrees, and opacity becomes the 0–255 alpha.
 */
package app.alsanex.settvbox.listeners2;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;
import app.util.PrefUtils;

public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateTileFromApplicationIcon tile;
    public final TextView label;

    /**
     * This runs whether or not fromUser is set, so a setProgress call from code also repaints. For
     * example, hue 0, saturation 100, brightness 50 and opacity 255 give an opaque, half-bright
     * red.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.tile.brightness = progress;
        this.label.setText(PrefUtils.newBuilder("Brilho ").append(this.tile.brightness).toString());
        this.tile.iconView.setBackgroundColor(Color.HSVToColor(
                (int) this.tile.opacity, new float[]{this.tile.hue, this.tile.saturation / 100.0F, this.tile.brightness / 100.0F}));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public BrightnessSeekBarListener(CreateTileFromApplicationIcon tile, TextView textView) {
        super();
        this.tile = tile;
        this.label = textView;
    }
}
