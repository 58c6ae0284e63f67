/*
 * Static helpers with no shared state of their own. The message path runs in a fixed order:
 * showRecado inserts a row, refreshes NotificationLoader's holder when one exists, and then posts
 * a system notification. The colour helpers delegate to Color or to ColorUtils, and fitWallpaper
 * paints into the bitmap it is given.
 */
package app.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.RecadosActivity;
import app.loader.NotificationLoader;
import app.widget.NotificationDbHelper;

import launcher.utils.ColorUtils;

/**
 * Helpers shared by the loaders, the tile editors, the wallpaper picker and the messaging service.
 */
public class Helpers {

	/**
	 * True when a network connection is up.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null active network means there is no connection at all.
		return info != null && info.isConnected();
	}

	/**
	 * The red, green and blue channels of a pixel.
	 */
	public static int[] rgb(int pixel) {
		// Alpha is dropped: for 0x80FF0000 the result is {255, 0, 0}.
		return new int[]{Color.red(pixel), Color.green(pixel), Color.blue(pixel)};
	}

	/**
	 * The colour of a bitmap taken another way: the average of its pixels.
	 */
	public static int averageColor(Bitmap bitmap) {
		return ColorUtils.dominantColor(bitmap);
	}

	/**
	 * Draws the scaled wallpaper over the whole desired-size bitmap and returns it. Without one,
	 * the wallpaper itself is returned.
	 */
	public static Bitmap fitWallpaper(Bitmap desired, Bitmap wallpaper) {
		if (desired == null) return wallpaper;
		// A null source Rect draws the whole wallpaper stretched to desired's bounds, so the
		// aspect ratio is not kept.
		new Canvas(desired).drawBitmap(wallpaper, null, new Rect(0, 0, desired.getWidth(), desired.getHeight()), null);
		return desired;
	}

	/**
	 * Shows a received message: stores it unread in SetTvBox under the saved login, reloads the
	 * shared notifications holder and posts a notification that opens RecadosActivity.
	 */
	public static void showRecado(Activity activity, String recado, String tipoRecado, String uid, String cliente, Context context) {
		ContentValues values = new ContentValues();
		values.put("TITULO", recado);
		values.put("TIPO_RECADO", tipoRecado);
		values.put("DATA", System.currentTimeMillis());
		values.put("UID", uid);
		values.put("LITA", "false");
		// Falls back to "..." when no login is saved, so a message that arrives before login is
		// still stored.
		values.put("UID_CLIENTE", context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE).getString("login", "..."));
		values.put("CLIENTE", cliente);
		SQLiteDatabase db = new NotificationDbHelper(context).getWritableDatabase();
		db.insert("SetTvBox", null, values);
		db.close();
		// The reload starts only after the insert and close, so it includes the new row.
		if (NotificationLoader.notificationsObserver != null) {
			NotificationLoader.loadNotifications(NotificationLoader.notificationsObserver, context);
		}

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// Channels exist from API 26; creating a channel again with the same id adds no second
		// channel.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("recados", "Recados", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "recados");
		} else {
			builder = new Notification.Builder(context);
		}
		Intent intent = new Intent(context, RecadosActivity.class);
		// NEW_TASK is needed because the context passed in need not be an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With request code 0 and UPDATE_CURRENT, every message reuses one PendingIntent;
		// FLAG_IMMUTABLE is required when targeting API 31 and later.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setSmallIcon(R.drawable.ic_action_novidades)
				.setContentTitle("Novo recado")
				.setContentText(recado)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true);
		// The id comes from the clock modulo Integer.MAX_VALUE, so each message normally gets its
		// own notification instead of replacing the last; two messages in the same millisecond
		// share one.
		manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
	}
}
