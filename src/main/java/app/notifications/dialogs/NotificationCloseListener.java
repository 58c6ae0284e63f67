/*
 * Close button handler for NotificationDialog: it dismisses the dialog and leaves the message as
 * it is, already marked read when the dialog was shown.
 */
package app.notifications.dialogs;

import android.view.View;

public final class NotificationCloseListener implements View.OnClickListener {
    public final NotificationDialog notificationDialog;

    public NotificationCloseListener(NotificationDialog notificationDialog) {
        this.notificationDialog = notificationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.notificationDialog.dismiss();
    }
}
