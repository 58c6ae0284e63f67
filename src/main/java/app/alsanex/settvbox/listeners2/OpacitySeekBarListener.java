/*
 * Drives the tile colour editor's opacity slider. Each change stores the value on the tile,
 * updates the "Opacidade N" label and repaints the icon background with the combined HSV colour.
 * The opacity is cast to int and used directly as the 0–255 alpha, so the slider's range sets how
 * transparent the background can become.
 */
package app.alsanex.settvbox.listeners2;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;
import app.util.PrefUtils;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateTileFromApplicationIcon tile;
    public final TextView label;

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: opacity 128 with hue 0, saturation 100 and brightness 100 gives a roughly
        // half-transparent red. This also runs for changes made in code.
        this.tile.opacity = progress;
        this.label.setText(PrefUtils.newBuilder("Opacidade ").append(this.tile.opacity).toString());
        this.tile.iconView.setBackgroundColor(Color.HSVToColor(
                (int) this.tile.opacity, new float[]{this.tile.hue, this.tile.saturation / 100.0F, this.tile.brightness / 100.0F}));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public OpacitySeekBarListener(CreateTileFromApplicationIcon tile, TextView textView) {
        super();
        this.tile = tile;
        this.label = textView;
    }
}
