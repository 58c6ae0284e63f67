/*
 * Opens a NotificationDialog for the tapped row's message when the adapter has a listener set,
 * using the RecadosActivity held by that listener as both the context and the view-model owner.
 */
package app.notifications.adapter;

import android.view.View;

import app.alsanex.settvbox.views.RecadosActivity;

import app.notifications.dialogs.NotificationDialog;
import app.alsanex.settvbox.listeners2.RecadosCallback;
import app.alsanex.settvbox.listeners2.RecadosClickListener;
import app.model.Message;

public final class NotificationItemClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;

    public final Message notification;

    public NotificationItemClickListener(NotificationAdapter notificationAdapter, Message message) {
        this.adapter = notificationAdapter;
        this.notification = message;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, not at bind time, so one set after binding still
        // takes effect; when none is set the tap does nothing.
        NotificationAdapter.OnNotificationActionListener listener = adapter.listener;
        if (listener != null) {
            RecadosActivity activity = ((RecadosCallback) listener).activity;
            NotificationDialog dialog = new NotificationDialog(activity, notification, activity);
            dialog.show();
            // Assigned right after show(); the delete flow reads it only when the user taps
            // delete, so it is in place by then.
            dialog.listener = new RecadosClickListener(activity, notification);
        }
    }
}
