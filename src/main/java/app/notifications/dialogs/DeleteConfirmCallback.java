/*
 * Carries the NotificationDialog whose delete listener DeleteConfirmListener looks up once
 * deletion is confirmed.
 */
package app.notifications.dialogs;

public final class DeleteConfirmCallback implements ConfirmDialog.OnConfirmListener {
    public final NotificationDialog notificationDialog;

    public DeleteConfirmCallback(NotificationDialog notificationDialog) {
        this.notificationDialog = notificationDialog;
    }
}
