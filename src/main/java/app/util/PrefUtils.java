/*
 * Stateless helpers: string joining, intent building, a synchronous preference write, and setting
 * a menu button's label while returning its icon drawable. setTextAndGetDrawable makes the same
 * call as createMenuIcon under another name.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Button;

/**
 * Small string, intent, preference and menu helpers shared by the screens.
 */
public class PrefUtils {

    public static String concat(String first, String second, String third) {
        // A null part becomes the text "null", so concat("a", null, "b") gives "anullb".
        return first + second + third;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static Intent newIntent(String action, Uri data, String category) {
        Intent intent = new Intent(action, data);
        // The category narrows which activities match, on top of what the action and data select.
        intent.addCategory(category);
        return intent;
    }

    /**
     * commit writes synchronously, so readers see the value at once.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Sets the menu button's text and returns the icon to show beside it.
     */
    public static Drawable createMenuIcon(Button button, String text, int unused, Context context, int drawable) {
        button.setText(text);
        // This getDrawable overload loads the drawable without a theme, so theme attributes in it
        // are not resolved.
        return context.getResources().getDrawable(drawable);
    }

    public static Drawable setTextAndGetDrawable(Button button, String text, int unused, Context context, int drawable) {
        // Delegates unchanged, so both names always behave the same.
        return createMenuIcon(button, text, unused, context, drawable);
    }
}
