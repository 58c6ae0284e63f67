/*
 * Focus listener that closes the quick view whenever its view gains focus, passing that view
 * along. Losing focus is ignored.
 */
package app.alsanex.settvbox.listeners;

import android.view.View;

import app.alsanex.settvbox.MainActivity;

public final class QuickViewFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    
    public QuickViewFocusListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            activity.closeQuickViewAndRequestLastFocusedItem(v);
        }
    }
}
