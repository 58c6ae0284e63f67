/*
 * Checks the typed admin and password against the values held by SecurityDialog. The first problem
 * found is reported as a short toast; on a match, success is reported and the dialog closes.
 */
package app.notifications.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public final class SecurityConfirmListener implements View.OnClickListener {
    public final SecurityDialog securityDialog;
    public final EditText adminField;
    public final EditText passwordField;

    public SecurityConfirmListener(SecurityDialog securityDialog, EditText editText, EditText editText2) {
        this.securityDialog = securityDialog;
        this.adminField = editText;
        this.passwordField = editText2;
    }

    @Override
    public final void onClick(View view) {
        SecurityDialog securityDialog = this.securityDialog;
        // Both inputs are trimmed, so surrounding spaces are ignored; the comparison below is
        // exact and case-sensitive.
        String typedAdmin = this.adminField.getText().toString().trim();
        String typedPassword = this.passwordField.getText().toString().trim();
        String msg = "";
        // An empty admin is reported before the password is checked, so each tap shows only one
        // message.
        if (typedAdmin.isEmpty()) {
            msg = "Digite o admin";
        } else if (typedPassword.isEmpty()) {
            msg = "Digite a senha";
        } else {
            if (typedAdmin.equals(securityDialog.admin) && typedPassword.equals(securityDialog.password)) {
                // listener must be set before the user confirms, or this call throws; on every
                // failed attempt the dialog stays open.
                securityDialog.listener.onSecurityResult(true);
                securityDialog.dismiss();
                return;
            }
            msg = "Admin ou senha errados";
        }
        Toast.makeText(securityDialog.activity, msg, 0).show();
    }
}
