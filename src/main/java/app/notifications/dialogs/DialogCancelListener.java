/*
 * Cancel button handler for ConfirmDialog: it dismisses the dialog without reading its listener,
 * so no delete happens.
 */
package app.notifications.dialogs;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogCancelListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
