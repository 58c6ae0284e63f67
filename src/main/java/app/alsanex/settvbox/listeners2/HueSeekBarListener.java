/*
 * Drives the tile colour editor's hue slider. Each change stores the hue on the tile, updates the
 * "Cor N" label and repaints the icon background from the shared hue, saturation, brightness and
 * opacity fields. The hue is passed to HSVToColor unscaled as degrees, while saturation and
 * brightness are divided by 100.
 */
package app.alsanex.settvbox.listeners2;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;
import app.util.PrefUtils;

public class HueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateTileFromApplicationIcon tile;
    public final TextView label;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: hue 240 with saturation 100, brightness 100 and opacity 255 paints an opaque
        // pure blue. This runs for changes made in code as well.
        this.tile.hue = progress;
        this.label.setText(PrefUtils.newBuilder("Cor ").append(this.tile.hue).toString());
        this.tile.iconView.setBackgroundColor(Color.HSVToColor(
                (int) this.tile.opacity, new float[]{this.tile.hue, this.tile.saturation / 100.0F, this.tile.brightness / 100.0F}));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public HueSeekBarListener(CreateTileFromApplicationIcon tile, final TextView textView) {
        super();
        this.tile = tile;
        this.label = textView;
    }
}
