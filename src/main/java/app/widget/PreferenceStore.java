/*
 * Wraps the private PREFERENCE_DATA preferences with typed getters and setters, plus a
 * comma-separated list stored under one string key. addItem and removeItem read that string, edit
 * it, tidy its commas with normalizeList and write it back. getList splits it into an array.
 */
package app.widget;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.PrefUtils;

public class PreferenceStore {

	public final SharedPreferences prefs;
	public final SharedPreferences preferences;

	public PreferenceStore(final Context context) {
		this.preferences = this.prefs = context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE);
	}
	
	/**
	 * The first argument is ignored; returns null when the key is absent.
	 */
	public final String readString(final String unused, final String field) {
		return prefs.getString(field, null);
	}
	
	public final String getString(final String unused, final String field) {
		return readString(unused, field);
	}
	
	public String getLogin() {
		return prefs.getString("login", "...");
	}
	
	public String getString(final String field) {
		return readString(null, field);
	}

	public int getInt(final String key) {
		return prefs.getInt(key, 0);
	}
	
	public boolean putInt(final int value, final String key) {
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(key, value);
		// commit writes synchronously; the method returns true whatever commit reports.
		edit.commit();
		return true;
	}
	
	public static String normalizeList(String list) {
		// Example: ,a,,b, becomes a,b. The doubled comma collapses, then one leading and one
		// trailing comma are cut.
		list = list.replace(",,", ",");
		if (list.startsWith(",")) list = list.substring(1);
		if (list.endsWith(",")) list = list.substring(0, list.length() - 1);
		return list;
	}
	
	public boolean addItem(String item, String key) {
		String list = readString(null, key);
		if (list != null) list = PrefUtils.concat(list, ",", item);
		else list = item;
		list = normalizeList(list);
		return putString(list, key);
	}
	
	public boolean putString(String value, String key) {
		PrefUtils.putString(prefs, key, value);
		return true;
	}
	
	public boolean removeItem(String item, String key) {
		String list = readString(null, key);
		if (list != null) {
			// Matching is by whole element: with a comma on each side, "b" matches ",b," and not the
			// "b" in "ab". The second pass removes a repeat that shared its comma with the first.
			list = ("," + list + ",").replace("," + item + ",", ",").replace("," + item + ",", ",");
			// Example: removing b from a,b,b gives ,a, after both passes and a after trimming.
			list = normalizeList(list);
		}
		putString(list, key);
		return true;
	}
	
	public String[] getList(String key) {
		String list = readString(null, key);
		// Returns null for a missing key; split drops trailing empty strings.
		if (list != null) return list.split(",");
		else return null;
	}
}
