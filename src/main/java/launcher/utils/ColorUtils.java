/*
 * Three separate jobs: publishing banner state from the Realtime Database into a LiveData holder,
 * seeding settings and handing out ids in a PreferenceStore, and averaging a bitmap's colour.
 * loadBannerStates registers a listener that stays attached, so every later database change posts
 * a fresh BannerState and each call adds one more listener. newBannerState derives all the
 * visibility flags from whether the list is empty.
 */
package launcher.utils;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;

import app.model.BannerItem;
import app.model.BannerState;
import app.util.Helpers;
import app.widget.PreferenceStore;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ColorUtils {

    /**
     * The banner holder shared by every MainActivity, like ClientLoader.clientObserver.
     */
    public static MutableLiveData<BannerState> bannerStates;

    /**
     * Publishes the "Banners" node, one BannerItem per child, again on every change. An empty or
     * missing node, an error or no network publishes no list.
     */
    public static void loadBannerStates(final MutableLiveData<BannerState> holder, final Context context) {
        // Offline, no listener is registered, so later changes reach the holder only if the method
        // is called again.
        if (Helpers.isNetworkAvailable(context)) {
            FirebaseDatabase.getInstance().getReference().child("Banners").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Object value = snapshot.exists() ? snapshot.node.node.getValue() : null;
                    // Only the number of children counts: a map of 3 entries or a list of 3 both
                    // give 3 BannerItems, and any other value, such as a single string, gives 0.
                    int count = value instanceof Map ? ((Map<?, ?>) value).size() : value instanceof List ? ((List<?>) value).size() : 0;
                    List<BannerItem> banners = new ArrayList<>();
                    for (int i = 0; i < count; i++) banners.add(new BannerItem());
                    // postValue hands the state over to the main thread, so observers see it after
                    // this callback returns.
                    holder.postValue(newBannerState(banners));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    holder.postValue(newBannerState(new ArrayList<>()));
                }
            });
        } else {
            holder.postValue(newBannerState(new ArrayList<>()));
        }
    }

    private static BannerState newBannerState(List<BannerItem> banners) {
        BannerState state = new BannerState();
        // An empty list is published as null, with the empty view shown and the list hidden; the
        // progress view is hidden in every case.
        state.setBanners(banners.isEmpty() ? null : banners);
        state.setListaVisibility(banners.isEmpty() ? GONE : VISIBLE);
        state.setVazioVisibility(banners.isEmpty() ? VISIBLE : GONE);
        state.setProgressVisibility(GONE);
        return state;
    }

    /**
     * Seeds, on the first run, the settings that screens read without a null check.
     */
    public static void initTiles(PreferenceStore store) {
        String[][] defaults = {{"SettingsList", ""}, {"HiddenAppsList", ""}, {"mainAppDraw_gridview_textsize", "Large"}, {"0dcFont", "Default"}};
        for (String[] setting : defaults) {
            // Only missing keys are written, so a value already stored, even an empty one, is
            // kept; put methods take the value before the key.
            if (store.getString(setting[0]) == null) store.putString(setting[1], setting[0]);
        }
    }

    /**
     * Hands out a new tile id; the last one given is kept under "LastTileId".
     */
    public static int nextTileId(PreferenceStore store) {
        int id = store.getInt("LastTileId") + 1;
        // The new id is stored before it is returned, so the next call gives id + 1 and ids do not
        // repeat.
        store.putInt(id, "LastTileId");
        return id;
    }

    /**
     * The "Média" colour: the average of every pixel, opaque.
     */
    public static int dominantColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // An empty bitmap would divide by zero below, so it gives black instead.
        if (width * height == 0) return Color.BLACK;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The sums are long because 255 times a large pixel count overflows int; a 4096 x 4096
        // bitmap can reach about 4.28 billion.
        long red = 0, green = 0, blue = 0;
        for (int pixel : pixels) {
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
        }
        // Integer division rounds each channel down, and alpha is ignored so the result is opaque:
        // 0xFF000000 and 0xFFFF0000 average to red 127.
        return Color.rgb((int) (red / pixels.length), (int) (green / pixels.length), (int) (blue / pixels.length));
    }
}
