/*
 * Handles the delete button in NotificationDialog. It closes that dialog and opens a ConfirmDialog
 * asking to delete the notification, with the positive area shown.
 */
package app.notifications.dialogs;

import android.view.View;

import app.alsanex.settvbox.R;

public final class DeleteRequestListener implements View.OnClickListener {
    public final NotificationDialog notificationDialog;

    public DeleteRequestListener(NotificationDialog notificationDialog) {
        this.notificationDialog = notificationDialog;
    }

    @Override
    public final void onClick(View view) {
        notificationDialog.dismiss();
        ConfirmDialog confirm = new ConfirmDialog(notificationDialog.getContext(), notificationDialog.getContext().getString(R.string.deletar_notificacao), true, notificationDialog.getContext().getString(R.string.confirmar));
        confirm.show();
        // Set after show(); the confirm button reads it only on tap, and it keeps the
        // NotificationDialog reachable after that dialog has been dismissed.
        confirm.listener = new DeleteConfirmCallback(notificationDialog);
    }
}
