/*
 * Touch listener for the main screen. It only acts on a press, never on moves or releases.
 */
package app.alsanex.settvbox.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.alsanex.settvbox.MainActivity;

/**
 * A touch-down while quickViewVisible is 1 closes the quick view.
 */
public final class MainTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    
    public MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (MainActivity.quickViewVisible == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.closeQuickViewAndRequestLastFocusedItem(null);
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // click and scroll handling.
        return false;
    }
}
