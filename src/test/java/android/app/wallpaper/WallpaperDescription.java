// Test-only: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which the SDK 35
// jar lacks; without it WallpaperManager can't load under the tests.
package android.app.wallpaper;

/**
 * Empty on purpose: only the class has to exist for loading to work.
 */
public final class WallpaperDescription {
}
