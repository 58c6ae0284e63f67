/*
 * Drives the tile colour editor's saturation slider. Each change stores the progress on the tile,
 * updates the "Saturação N" label and repaints the icon background from the four shared colour
 * fields. Saturation is kept as 0–100 and divided by 100 before it reaches HSVToColor, the same
 * scaling as brightness.
 */
package app.alsanex.settvbox.listeners2;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;
import app.util.PrefUtils;

public class SaturationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateTileFromApplicationIcon tile;
    public final TextView label;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: saturation 0 with brightness 100 and opacity 255 gives opaque white whatever
        // the hue. This runs for changes made in code too.
        this.tile.saturation = progress;
        this.label.setText(PrefUtils.newBuilder("Saturação ").append(this.tile.saturation).toString());
        this.tile.iconView.setBackgroundColor(Color.HSVToColor(
                (int) this.tile.opacity, new float[]{this.tile.hue, this.tile.saturation / 100.0F, this.tile.brightness / 100.0F}));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SaturationSeekBarListener(CreateTileFromApplicationIcon tile, final TextView textView) {
        super();
        this.tile = tile;
        this.label = textView;
    }
}
