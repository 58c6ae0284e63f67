/*
 * Holds a RecadosActivity as a NotificationAdapter action listener; it overrides nothing, so it
 * relies on what the interface itself defines.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.views.RecadosActivity;

import app.notifications.adapter.NotificationAdapter;

public final class RecadosCallback implements NotificationAdapter.OnNotificationActionListener {
    public final RecadosActivity activity;

    public RecadosCallback(RecadosActivity activity) {
        this.activity = activity;
    }
}
