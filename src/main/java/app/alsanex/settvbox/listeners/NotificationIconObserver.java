/*
 * Shows the notification icon only when the state's layout visibility is VISIBLE and
 * getNumberNaoLida is above zero. Any other state, including an INVISIBLE layout or a count of 0,
 * hides it with GONE.
 */
package app.alsanex.settvbox.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.R;
import app.model.NotificationState;

public final class NotificationIconObserver implements Observer {

    public final MainActivity activity;

    public NotificationIconObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final NotificationState notificationState = (NotificationState) o;

        activity.findViewById(R.id.icon_notification_view).setVisibility((notificationState.getLayoutVisibility() == View.VISIBLE && notificationState.getNumberNaoLida() > 0) ? View.VISIBLE : View.GONE);
    }
}
