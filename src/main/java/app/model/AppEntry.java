package app.model;

import android.graphics.drawable.Drawable;

/**
 * Orders entries by label ignoring case, by upper-casing both labels with the default locale;
 * label must be non-null on both sides.
 */
public class AppEntry implements Comparable<AppEntry> {
    public CharSequence label;
    public CharSequence name;
    public Drawable icon;

    @Override
    public int compareTo(AppEntry o) {
        return this.label.toString().toUpperCase().compareTo(o.label.toString().toUpperCase());
    }

    @Override
    public String toString() {
        return this.label.toString();
    }
}
