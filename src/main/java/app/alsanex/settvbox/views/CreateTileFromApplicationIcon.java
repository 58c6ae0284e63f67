package app.alsanex.settvbox.views;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.listeners2.InstalledAppsLoader;
import app.model.AppEntry;
import app.util.Helpers;
import app.widget.EntryValueComparator;
import app.widget.PreferenceStore;
import app.widget.TileActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CreateTileFromApplicationIcon extends Activity{

    public GridView grid;
    public float brightness;
    public float opacity;
    public List<AppEntry> apps;
    public PackageManager packageManager;
    public PreferenceStore settings;
    public Activity activity = this;
    public float hue;
    public float saturation;
    public String previousImageOnTile;
    public String previousIconSize;
    public int previousBgColor;
    public String bigOrSmallTile ;
    public int tileId;
    public View dialogView;
    public ImageView iconView = null;


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        try{

            setContentView(R.layout.gridview3columns);

            settings = new PreferenceStore(this.getApplicationContext());

            Button textView = this.findViewById(R.id.drawerBannerColour);
            textView.setText("Selecione o ícone");

            //encontrando o id do tile previamente selecionado
            Intent intent = getIntent();
            // tileID arrives as a string extra. A missing or non-numeric value throws, and the
            // catch below closes the activity.
            tileId = Integer.parseInt(intent.getStringExtra("tileID"));
            //obtendo o tipo de tile
            bigOrSmallTile = settings.getString(tileId + "BigOrSmallTile");



            // inicio do Thread que vai carregar os icones em background
            Handler handler = new Handler();
            // The handler belongs to the UI thread so the loader can post the icon grid back to
            // it.
            Thread thread = new Thread(
                    new InstalledAppsLoader(this, handler)); //loading icons in thread
            thread.start();
        } catch(Exception e)  {
                Toast.makeText(this.getApplicationContext(), "Alguma coisa deu errado. Por favor tente outra vez.", Toast.LENGTH_SHORT).show();
                this.finish();
            }
    }


    public void loadIcon(int  tileId, ImageView iconView) {
        iconView.setImageDrawable(TileActivity.createTileDrawable(tileId, getApplicationContext()));
    }

    /**
     * Returns the most frequent pixel whose channels from Helpers.rgb are not near-equal. A pixel counts
     * as gray when R is within 1 of both G and B. For example, (120, 121, 119) is gray, but (0,
     * 255, 0) is not.
     */
    public static int dominantColor(Bitmap bitmap) {
        final int R = 0;
        final int G = 1;
        final int B = 2;

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        Map<Integer, Integer> colorMap = new HashMap<>();
        // Map keys are whole pixel ints with alpha, so the same RGB at different alpha is counted
        // separately.
        for (int xx = 0; xx < width; ++xx) {
            for (int yy = 0; yy < height; ++yy) {

                // get pixel color
                int pixel = bitmap.getPixel(xx, yy);
                // get color in rgb
                int[] rgb = Helpers.rgb(pixel);
                // if r, g and b are equvalents so this color
                // is a gray color
                boolean isGray = (Math.abs(rgb[R] - rgb[G]) <= 1 && Math.abs(rgb[R] - rgb[B]) <= 1);
                // if is not a gray color, add to map
                if (!isGray) {
                    // get the color in integer
                    Integer rgbKey = pixel;
                    // verify counter
                    Integer counter = colorMap.get(rgbKey);
                    if (counter == null)
                        counter = 0;
                    counter++;
                    // set counter
                    colorMap.put(rgbKey, counter);
                }
            }
        }

        // order entries
        List<Map.Entry<Integer, Integer>> entries = new LinkedList<>(colorMap.entrySet());


        // The last entry after sorting is taken as dominant, which relies on EntryValueComparator
        // ordering counts ascending.
        Collections.sort(entries, new EntryValueComparator());

        // get the last entry
        int[] dominantRGB = null;
        // An empty map, from all-gray pixels or a zero-size bitmap, makes get(-1) throw.
        // dominantRGB then stays null.
        try {
            dominantRGB = Helpers.rgb(entries.get(entries.size() - 1).getKey());
        } catch (IndexOutOfBoundsException e) {
        }
        // get the color
        int dominantColor;
        // Color.rgb drops alpha, so a counted color comes back opaque. With no color, black is
        // used.
        if (dominantRGB == null)
            dominantColor = Color.BLACK;
        else
            dominantColor = Color.rgb(dominantRGB[R], dominantRGB[G], dominantRGB[B]);

        // These run in order. If the white fallback returns black, Helpers.averageColor is called a second time
        // below.
        if(dominantColor == Color.WHITE) dominantColor = Helpers.averageColor(bitmap); //obtendo de outra forma

        if(dominantColor == Color.BLACK) dominantColor = Helpers.averageColor(bitmap); //obtendo de outra forma

        return dominantColor;
    }

    public void refreshButton_randomColor(View view) {
        Random rand = new Random();
        // nextInt(256) gives 0-255 per channel. The key for tile 3 is "3AppIconBGcolor".
        settings.putInt(Color.argb(255, rand.nextInt(256), rand.nextInt(256), rand.nextInt(256)), tileId + "AppIconBGcolor"); //escolhendo a cor aleatóriamente
        loadIcon(tileId, iconView); //mudando somente a cor

    }

    @Override
    public void onBackPressed(){

            this.finish();

    }


    @Override
    public void onStart(){
        super.onStart();

    }


}
