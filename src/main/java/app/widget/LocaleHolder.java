/*
 * Holds the default locale captured once, when this class is initialized.
 */
package app.widget;

import java.util.Locale;

public class LocaleHolder {

	public static final Locale locale = Locale.getDefault();
}
