/*
 * Builds the pressed, focused and default images for a launcher tile from settings stored per tile
 * number. createTileDrawable reads the tile's image source, background colour, icon size and tile
 * shape from PreferenceStore. It turns the source into one bitmap: a drawable resource, a scaled
 * image file, or an app banner or icon. It then composes that bitmap three times over
 * colour-filled background resources and wraps the results in a StateListDrawable.
 * decodeScaledBitmap serves the image-file case; if no bitmap can be made, placeholder drawables
 * are returned, and an OutOfMemoryError yields null.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;

import app.alsanex.settvbox.R;

import java.io.File;

public class TileActivity extends Activity {
	/**
	 * Shared by all calls; each createTileDrawable call replaces it with a new store over the same
	 * preferences file.
	 */
	public static PreferenceStore prefs;

	// Decodes a file with a sample size that fits it roughly into the tile size
	public static Bitmap decodeScaledBitmap(String path, String tileSize) {
		Uri.fromFile(new File(path));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The target width is 282 for small tiles and 566 for large ones; the target height is 282
		// either way.
		int targetWidth = 282;
		if (tileSize.equals("large")) {
			targetWidth = 566;
		}
		// The first pass only fills options with the image dimensions; no pixels are decoded.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int width = options.outWidth;
		int height = options.outHeight;
		// The sample size is the smaller of the width and height ratios, so neither side is shrunk
		// below its target. Example: a 1700x900 file for a large tile gives min(1700/566, 900/282)
		// = min(3, 3) = 3. A result below 1 is treated as 1 by BitmapFactory, so small files
		// decode at full size.
		int sampleSize = Math.min(width / targetWidth, height / 282);
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		options.inPurgeable = true;
		return BitmapFactory.decodeFile(path, options);
	}


	/**
	 * tile is the numeric prefix of the preference keys: tile 4 reads 4ImageOnTile,
	 * 4AppIconBGcolor, 4AppIconSize and 4BigOrSmallTile. An OutOfMemoryError anywhere inside
	 * returns null, so callers must handle a null result.
	 */
	public static StateListDrawable createTileDrawable(int tile, Context ctx) {
		try {
			prefs = new PreferenceStore(ctx);
			Bitmap bitmap = null;
			// data is tried in turn as a drawable resource name, then as an image file path (when
			// size is image), then as an application package name.
			String data = prefs.getString(tile + "ImageOnTile");
			// A missing colour reads as 0, which also selects the borderless backgrounds below.
			int color = prefs.getInt(tile + "AppIconBGcolor");
			String size = prefs.getString(tile + "AppIconSize");
			String type = prefs.getString(tile + "BigOrSmallTile");

			// The icon scale is a fraction of the background height. Any of the four listed size
			// labels overrides 0.67; any other label keeps it. The labels banner, image and
			// filltile are checked later and stretch the image over the whole tile instead.
			double scale = 0.67;
			if (size.equals("pequeno")) scale = 0.5;
			if (size.equals("médio")) scale = 0.55;
			if (size.equals("Grande")) scale = 0.62;
			if (size.equals("extra grande")) scale = 0.75;

			Drawable icon;
			// getIdentifier returns 0 when no drawable of that name exists in this package, which
			// sends data on to the file or package branches.
			final int id = ctx.getResources().getIdentifier(data, "drawable", ctx.getPackageName());

			if (id != 0) {
				bitmap = BitmapFactory.decodeResource(ctx.getResources(), id);
				// Marking the size filltile makes the resource stretch over the whole tile and
				// forces the borderless backgrounds.
				size = "filltile";
			} else if (size.equals("image")) {
				bitmap = decodeScaledBitmap(data, (type.equals("Big")) ? "large" : "small" );
			} else {
				// Banner for big tiles, otherwise (or if missing) the application icon
				try {
					// For Big tiles the banner is tried first, and a null banner falls back to the
					// icon. NoSuchMethodError is caught along with a missing package, and the icon
					// lookup is retried once before giving up with null.
					icon = (type.equals("Big"))? ctx.getPackageManager().getApplicationBanner(data) : null;
					if (icon == null) icon = ctx.getPackageManager().getApplicationIcon(data);
				} catch (final PackageManager.NameNotFoundException | NoSuchMethodError e) {
					try {
						icon = ctx.getPackageManager().getApplicationIcon(data);
					} catch (final PackageManager.NameNotFoundException | NoSuchMethodError e2) {
						icon = null;
					}
				}
				if (icon != null) {
					// The banner or icon is rendered into a fixed 566x282 bitmap and stretched to
					// those bounds whatever its own aspect.
					bitmap = Bitmap.createBitmap(566, 282, Bitmap.Config.ARGB_8888);
					final Canvas canvas = new Canvas(bitmap);
					icon.setBounds(0, 0, 566, 282);
					icon.draw(canvas);
				}
			}

			if (bitmap != null) {
				BitmapDrawable defaultDrawable;
				BitmapDrawable pressedDrawable;
				BitmapDrawable focusedDrawable;

				// The Big and small branches run the same steps and differ only in background
				// resource names (the large variants for Big). Keep the two in step when changing
				// either one.
				if (type.equals("Big")) {
					final Bitmap bg;

					// A non-zero colour picks the bordered background, except for resource images
					// marked filltile.
					if (color != 0 && !size.equals("filltile"))
					{
						bg = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentlarge_with_border", "drawable", ctx.getPackageName()));
					}
					else
					{
						bg = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentlarge", "drawable", ctx.getPackageName()));
					}
					
					// The default-state image is a copy sized to the background, filled with the
					// tile colour, with the background drawn over it and the tile image drawn on
					// top.
					Bitmap customImg = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
					// With colour 0 the fill is fully transparent, so only the background and the
					// image show.
					customImg.eraseColor(color);
					final Canvas canvas = new Canvas(customImg);
					try {
						canvas.drawBitmap(bg, 0f, 0f, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					final Bitmap result;
					// The banner, image and filltile sizes are stretched to the full canvas. Other
					// sizes become a square whose side is the canvas height times scale.
					if (size.equals("banner") || size.equals("image") || size.equals("filltile")) {
						result = Bitmap.createScaledBitmap(bitmap, canvas.getWidth(), canvas.getHeight(), true);
					} else {
						result = Bitmap.createScaledBitmap(bitmap, (int) (canvas.getHeight() * scale), (int) (canvas.getHeight() * scale), true);
					}

					// These offsets centre the image, and a stretched image gets 0 for both.
					// Example: a 400x200 background at scale 0.5 gives a 100x100 image at left
					// (400-100)>>1 = 150 and top (200-100)>>1 = 50.
					final int left = (canvas.getWidth() - result.getWidth()) >> 1;
					final int top = (canvas.getHeight() - result.getHeight()) >> 1;

					try {
						canvas.drawBitmap(result, (float) left, (float) top, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					
					final Bitmap bg2;
					if (color != 0 && !size.equals("filltile"))
					{
						bg2 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentpressedlarge_with_border", "drawable", ctx.getPackageName()));
					}
					else
					{
						bg2 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentpressedlarge", "drawable", ctx.getPackageName()));
					}

					defaultDrawable = new BitmapDrawable(ctx.getResources(), customImg);
					
					// The pressed and focused states draw the image first and the background over
					// it, the reverse of the default state, so those background resources overlay
					// the image. They reuse the left and top computed on the default canvas.
					Bitmap customImg2 = Bitmap.createBitmap(bg2.getWidth(), bg2.getHeight(), bg2.getConfig());
					customImg2.eraseColor(color);
					final Canvas canvas2 = new Canvas(customImg2);
					try {
					canvas2.drawBitmap(result, (float) left, (float) top, null);
					canvas2.drawBitmap(bg2, 0f, 0f, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					pressedDrawable = new BitmapDrawable(ctx.getResources(), customImg2);
					
					final Bitmap bg3;
					if (color != 0 && !size.equals("filltile"))
					{
						bg3 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentfocusedlarge_with_border", "drawable", ctx.getPackageName()));
					}
					else
					{
						bg3 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentfocusedlarge", "drawable", ctx.getPackageName()));
					}
					
					Bitmap customImg3 = Bitmap.createBitmap(bg3.getWidth(), bg3.getHeight(), bg3.getConfig());
					customImg3.eraseColor(color);
					final Canvas canvas3 = new Canvas(customImg3);
					try {
						canvas3.drawBitmap(result, (float) left, (float) top, null);
						canvas3.drawBitmap(bg3, 0f, 0f, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					focusedDrawable = new BitmapDrawable(ctx.getResources(), customImg3);
				}
				
				else
				{
					// Mirrors the Big branch with the small background resource names.
					final Bitmap bg;
					if (color != 0 && !size.equals("filltile"))
					{
						bg = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparent_with_border", "drawable", ctx.getPackageName()));
					}
					else
					{
						bg = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparent", "drawable", ctx.getPackageName()));
					}

					Bitmap customImg = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
					customImg.eraseColor(color);
					final Canvas canvas = new Canvas(customImg);
					try {
						canvas.drawBitmap(bg, 0f, 0f, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					final Bitmap result;
					if (size.equals("banner") || size.equals("image") || size.equals("filltile")) {
						result = Bitmap.createScaledBitmap(bitmap, canvas.getWidth(), canvas.getHeight(), true);
					} else {
						result = Bitmap.createScaledBitmap(bitmap, (int) (canvas.getHeight() * scale), (int) (canvas.getHeight() * scale), true);
					}

					final int left = (canvas.getWidth() - result.getWidth()) >> 1;
					final int top = (canvas.getHeight() - result.getHeight()) >> 1;

					try {
						canvas.drawBitmap(result, (float) left, (float) top, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					
					final Bitmap bg2;
					if (color != 0 && !size.equals("filltile"))
					{
						bg2 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentpressed_with_border", "drawable", ctx.getPackageName()));
					}
					else
					{
						bg2 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentpressed", "drawable", ctx.getPackageName()));
					}

					defaultDrawable = new BitmapDrawable(ctx.getResources(), customImg);
					
					Bitmap customImg2 = Bitmap.createBitmap(bg2.getWidth(), bg2.getHeight(), bg2.getConfig());
					customImg2.eraseColor(color);
					final Canvas canvas2 = new Canvas(customImg2);
					try {
					canvas2.drawBitmap(result, (float) left, (float) top, null);
					canvas2.drawBitmap(bg2, 0f, 0f, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					pressedDrawable = new BitmapDrawable(ctx.getResources(), customImg2);
					
					final Bitmap bg3;
					if (color != 0 && !size.equals("filltile"))
					{
						bg3 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentfocused_with_border", "drawable", ctx.getPackageName()));
					}
					else
					{
						bg3 = BitmapFactory.decodeResource(ctx.getApplicationContext().getResources(), ctx.getResources().getIdentifier("_transparentfocused", "drawable", ctx.getPackageName()));
					}
					
					Bitmap customImg3 = Bitmap.createBitmap(bg3.getWidth(), bg3.getHeight(), bg3.getConfig());
					customImg3.eraseColor(color);
					final Canvas canvas3 = new Canvas(customImg3);
					try {
						canvas3.drawBitmap(result, (float) left, (float) top, null);
						canvas3.drawBitmap(bg3, 0f, 0f, null);
					} catch (final OutOfMemoryError e) {
						return null;
					}
					focusedDrawable = new BitmapDrawable(ctx.getResources(), customImg3);

				}

				final StateListDrawable sd = new StateListDrawable();

				// StateListDrawable uses the first state set that matches, so pressed is checked
				// before focused. The empty set matches every state and must stay last.
				sd.addState(new int[]{android.R.attr.state_pressed},  pressedDrawable);
				sd.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
				sd.addState(new int[]{},  defaultDrawable);

				return sd;
			} else {
				// No source produced a bitmap, so the tile shows the bundled placeholder drawables
				// for the three states.
				final StateListDrawable sd = new StateListDrawable();
				sd.addState(new int[]{android.R.attr.state_pressed}, ctx.getResources().getDrawable(R.drawable._removedpressed));
				sd.addState(new int[]{android.R.attr.state_focused}, ctx.getResources().getDrawable(R.drawable._removedfocused));
				sd.addState(new int[]{}, ctx.getResources().getDrawable(R.drawable._removed));

				return sd;
			}		
		} catch (final OutOfMemoryError e) {
			// Catches memory exhaustion in decoding, drawing or scaling that the inner handlers
			// around drawBitmap do not cover.
			return null;
		}
	}
}
