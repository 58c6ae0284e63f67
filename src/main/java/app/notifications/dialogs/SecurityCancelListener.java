/*
 * Cancel button handler for SecurityDialog: it dismisses the dialog without calling the result
 * listener, so callers get no result on cancel.
 */
package app.notifications.dialogs;

import android.view.View;

public final class SecurityCancelListener implements View.OnClickListener {
    public final SecurityDialog securityDialog;

    public SecurityCancelListener(SecurityDialog securityDialog) {
        this.securityDialog = securityDialog;
    }

    @Override
    public final void onClick(View view) {
        this.securityDialog.dismiss();
    }
}
