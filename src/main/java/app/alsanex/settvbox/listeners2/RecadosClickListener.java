/*
 * Pairs a RecadosActivity with the Message it was created for, as a NotificationDialog delete
 * listener; it overrides no methods, so all behaviour comes from the interface itself.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.views.RecadosActivity;

import app.model.Message;

import app.notifications.dialogs.NotificationDialog;

    public final class RecadosClickListener implements NotificationDialog.OnNotificationDeleteListener {
        public final RecadosActivity activity;
        public final Message message;

        public RecadosClickListener(RecadosActivity activity, Message message) {
            this.activity = activity;
            this.message = message;
        }
    }
