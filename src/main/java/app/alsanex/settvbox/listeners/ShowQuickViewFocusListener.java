/*
 * Counterpart to QuickViewFocusListener. A view that gains focus asks MainActivity to show the
 * quick view for itself; losing focus does nothing.
 */
package app.alsanex.settvbox.listeners;

import android.view.View;

import app.alsanex.settvbox.MainActivity;

public final class ShowQuickViewFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    
    public ShowQuickViewFocusListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            activity.showQuickView(v);
        }
    }
}
