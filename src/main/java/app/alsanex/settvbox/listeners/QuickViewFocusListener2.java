/*
 * Opens the quick view for whichever view gains focus by passing that view to showQuickView.
 * Losing focus does nothing, and closing is done elsewhere, for example via
 * closeQuickViewAndRequestLastFocusedItem.
 */
package app.alsanex.settvbox.listeners;

import android.view.View;

import app.alsanex.settvbox.MainActivity;

import java.util.Objects;

public final class QuickViewFocusListener2 implements View.OnFocusChangeListener {

    public final MainActivity activity;

    public QuickViewFocusListener2(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(final View view, final boolean hasFocus) {
        Objects.requireNonNull(activity);
        if (hasFocus) {
            activity.showQuickView(view);
        }
    }
}
