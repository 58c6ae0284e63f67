/*
 * Non-cancelable prompt that asks for an admin name and a password before an action goes ahead.
 * show() wires Cancel to SecurityCancelListener and Confirm to SecurityConfirmListener.
 * SecurityConfirmListener compares the trimmed inputs with the admin and password fields and calls
 * listener with true on a match.
 */
package app.notifications.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import app.alsanex.settvbox.R;

public class SecurityDialog extends AlertDialog {
    public final Activity activity;
    public String admin;
    /**
     * Must be assigned by the caller before Confirm can succeed; the shown listeners only ever
     * pass true to it.
     */
    public OnSecurityResultListener listener;
    public String password;

    public interface OnSecurityResultListener {
        void onSecurityResult(boolean granted);
    }

    /**
     * The expected credentials are set here and read on each confirm, so changing these fields
     * after construction changes what is accepted.
     */
    public SecurityDialog(Activity activity) {
        super(activity);
        this.password = "ADMIN_PASSWORD_PLACEHOLDER";
        this.admin = "admin";
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_segurity);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void show() {
        // The layout exists only after super.show() has run onCreate, so the views are looked up
        // afterwards.
        super.show();
        EditText adminField = (EditText) findViewById(R.id.admin);
        EditText passwordField = (EditText) findViewById(R.id.senha);
        Button btnCancel = (Button) findViewById(R.id.cancel);
        Button btnConfirm = (Button) findViewById(R.id.confirmar);
        btnCancel.setOnClickListener(new SecurityCancelListener(this));
        btnConfirm.setOnClickListener(new SecurityConfirmListener(this, adminField, passwordField));
        // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the keyboard can show
        getWindow().clearFlags(131080);
    }
}
