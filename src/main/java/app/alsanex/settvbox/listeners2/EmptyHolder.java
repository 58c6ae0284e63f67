/*
 * An Activity subclass with no members of its own, so it behaves as a plain Activity.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Activity;

public class EmptyHolder extends Activity {
}
