/*
 * Runs when the user picks an app to decorate a tile. It fetches the app's TV banner for big
 * tiles, or its icon otherwise. A landscape image on a big tile is stored directly as the tile's
 * banner, and the activity finishes with the tile id. Any other image is drawn into an 896x448
 * bitmap, and a non-cancelable dialog lets the user choose icon size, background colour and custom
 * HSVA values. Before the dialog opens, the tile's preferences are overwritten with provisional
 * values (app, dominant colour, "Grande"). Shared host fields such as hue, saturation, brightness,
 * opacity, dialogView and iconView are how the spinner, seek-bar and button listeners read and
 * update the preview.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

import java.util.ArrayList;

public class AppTileClickListener implements AdapterView.OnItemClickListener {
    private final CreateTileFromApplicationIcon host;

    public AppTileClickListener(CreateTileFromApplicationIcon host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // package name of the app selected from the list view
        String packageName = host.apps.get(position).name.toString();
        host.apps.get(position).label.toString();

        Drawable icon = null;
        try {
            // A banner is only wanted for big tiles; getApplicationBanner returns null when the
            // app declares none, and the icon is used then.
            if (host.bigOrSmallTile.equals("Big")) {
                icon = host.getPackageManager().getApplicationBanner(packageName);
            }
            if (icon == null) {
                icon = host.getPackageManager().getApplicationIcon(packageName);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchMethodError e) {
            try {
                icon = host.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException | NoSuchMethodError ignored) {
            }
        }

        if (icon == null) {
            // With no drawable, nothing is saved, no dialog appears and the list stays open.
            return;
        }

        // a landscape drawable on a big tile is used as the banner
        if (icon.getIntrinsicWidth() > icon.getIntrinsicHeight() && host.bigOrSmallTile.equals("Big")) {
            // Preference keys are prefixed with the tile id, so tile 3 writes "3ImageOnTile",
            // "3AppIconBGcolor" and "3AppIconSize". Each write is committed synchronously before
            // the next edit starts.
            SharedPreferences.Editor editor = host.settings.preferences.edit();
            // For example, a 320x180 banner on a big tile takes this branch. A 192x192 icon takes
            // the dialog branch, because its width is not greater than its height.
            editor.putString(host.tileId + "ImageOnTile", packageName);
            editor.commit();
            editor = host.settings.preferences.edit();
            editor.putInt(host.tileId + "AppIconBGcolor", 0);
            editor.commit();
            editor = host.settings.preferences.edit();
            editor.putString(host.tileId + "AppIconSize", "banner");
            editor.commit();
            host.settings.addItem(packageName, host.tileId + "AppList");

            // save the tile id as the result of this call
            // so we know the keys of the preferences for this tile
            Intent intent = host.getIntent();
            // The id goes back as a string, built by concatenating it with an empty string.
            intent.putExtra("TileID", "" + host.tileId);
            host.setResult(Activity.RESULT_OK, intent);
            host.finish();

        } else {
            // draw the drawable on a 896x448px bitmap and let the user choose size and background
            // The icon is stretched over a 2:1 bitmap (896x448), whatever its own aspect. The
            // colour choices below sample this bitmap.
            Bitmap bitmap = Bitmap.createBitmap(896, 448, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, 896, 448);
            icon.draw(canvas);

            // Saved HSVA values default to 0 when never stored. Copying them into the host lets
            // the seek-bar listeners and the "Personalizado" colour choice read and update them.
            int hue = host.settings.preferences.getInt("PickColorHue", 0);
            int saturation = host.settings.preferences.getInt("PickColorSaturation", 0);
            int value = host.settings.preferences.getInt("PickColorValue", 0);
            int alpha = host.settings.preferences.getInt("PickColorAlpha", 0);
            host.hue = hue;
            host.saturation = saturation;
            host.brightness = value;
            host.opacity = alpha;

            // The dialog view is kept on the host so BgColorSelectedListener can show or hide the
            // hsva_bars and refreshRandom panels inside it.
            host.dialogView = LayoutInflater.from(host.activity).inflate(R.layout.create_tile_from_icon, null);
            Spinner sizeSpinner = host.dialogView.findViewById(R.id.spinnerIconSize);
            Spinner colorSpinner = host.dialogView.findViewById(R.id.spinnerBgColor);
            TextView hueText = host.dialogView.findViewById(R.id.hue);
            TextView saturationText = host.dialogView.findViewById(R.id.saturation);
            TextView valueText = host.dialogView.findViewById(R.id.value);
            TextView alphaText = host.dialogView.findViewById(R.id.alpha);
            SeekBar hueBar = host.dialogView.findViewById(R.id.hValue);
            SeekBar saturationBar = host.dialogView.findViewById(R.id.sValue);
            SeekBar valueBar = host.dialogView.findViewById(R.id.vValue);
            SeekBar alphaBar = host.dialogView.findViewById(R.id.aValue);
            host.iconView = host.dialogView.findViewById(R.id.imagePreview);

            ArrayList<String> sizes = new ArrayList<>();
            sizes.add("Pequeno");
            sizes.add("Médio");
            sizes.add("Grande");
            sizes.add("Extra grande");
            sizes.add("Preencher ladrilho");
            ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(host, android.R.layout.simple_spinner_dropdown_item, sizes);
            sizeSpinner.setAdapter(sizeAdapter);
            // "Grande" is index 2. This matches the "Grande" size written below, so the preview
            // and the spinner agree when the dialog opens.
            sizeSpinner.setSelection(sizeAdapter.getPosition("Grande"));

            ArrayList<String> colors = new ArrayList<>();
            colors.add("Dominante");
            colors.add("Média");
            colors.add("Personalizado");
            colors.add("Transparente");
            colors.add("Aleatório");
            colors.add("Cinza claro");
            colors.add("Cinza escuro");
            colors.add("Branco");
            colors.add("Preto");
            colorSpinner.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_spinner_dropdown_item, colors));

            // The listeners are built after setSelection, so their lastPosition starts at the
            // preselected item, and the spinners' first selection callback writes nothing. The
            // colour spinner has no explicit selection, so it starts at index 0, "Dominante",
            // which matches the dominant colour saved below.
            sizeSpinner.setOnItemSelectedListener(new IconSizeSelectedListener(host, sizeSpinner));
            colorSpinner.setOnItemSelectedListener(new BgColorSelectedListener(host, colorSpinner, bitmap));

            // remember the current values of this tile before overwriting them
            host.previousImageOnTile = host.settings.getString(host.tileId + "ImageOnTile");
            host.previousBgColor = host.settings.getInt(host.tileId + "AppIconBGcolor");
            host.previousIconSize = host.settings.getString(host.tileId + "AppIconSize");

            SharedPreferences.Editor editor = host.settings.preferences.edit();
            editor.putString(host.tileId + "ImageOnTile", packageName);
            editor.commit();
            // settings.putInt takes the value first and the key second. The dominant colour is
            // computed from the 896x448 bitmap drawn above.
            host.settings.putInt(CreateTileFromApplicationIcon.dominantColor(bitmap), host.tileId + "AppIconBGcolor");
            editor = host.settings.preferences.edit();
            editor.putString(host.tileId + "AppIconSize", "Grande");
            editor.commit();
            // Redraws the preview from the provisional preferences just written.
            host.loadIcon(host.tileId, host.iconView);

            hueText.setText("Cor " + host.hue);
            saturationText.setText("Saturação " + host.saturation);
            valueText.setText("Brilho " + host.brightness);
            alphaText.setText("Opacidade " + host.opacity);

            // The ranges are hue 0 to 360 degrees, saturation and brightness 0 to 100 percent
            // (later divided by 100 for Color.HSVToColor), and opacity 0 to 255 as an alpha byte.
            // A key increment of 1 makes each D-pad press move one unit.
            hueBar.setMax(360);
            hueBar.setProgress((int) host.hue);
            hueBar.setKeyProgressIncrement(1);
            saturationBar.setMax(100);
            saturationBar.setProgress((int) host.saturation);
            saturationBar.setKeyProgressIncrement(1);
            valueBar.setMax(100);
            valueBar.setProgress((int) host.brightness);
            valueBar.setKeyProgressIncrement(1);
            alphaBar.setMax(255);
            alphaBar.setProgress((int) host.opacity);
            alphaBar.setKeyProgressIncrement(1);

            hueBar.setOnSeekBarChangeListener(new HueSeekBarListener(host, hueText));
            saturationBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(host, saturationText));
            valueBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(host, valueText));
            alphaBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(host, alphaText));

            Dialog dialog = new Dialog(host, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialog.setContentView(host.dialogView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so Back or a touch outside cannot close it; only the OK and CANCEL
            // buttons wired below do.
            dialog.setCancelable(false);
            // The save listener gets the colour spinner, the package and the dialog, so it can
            // read the final colour choice and close the dialog.
            dialog.findViewById(R.id.OK).setOnClickListener(new TileSaveClickListener(host, colorSpinner, packageName, dialog));
            dialog.findViewById(R.id.CANCEL).setOnClickListener(new TileCancelClickListener(host, dialog));
            dialog.show();
        }
    }
}
