/*
 * Handles the result of the login lookup. The loading dialog is always dismissed first. When the
 * client exists, its uid is saved under "login" in the private "PREFERENCE_DATA" preferences,
 * MainActivity opens and the login screen closes. Otherwise a toast asks the user to try again,
 * and the login screen stays open.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.alsanex.settvbox.MainActivity;
import app.model.ClientExistence;
import app.alsanex.settvbox.views.LoginActivity;

public final class LoginResultCallback implements Observer {
    public final LoginActivity activity;

    public final void onChanged(Object arg) {
        LoginActivity it = this.activity;
        ClientExistence clientState = (ClientExistence) arg;
        // The dialog is dismissed before branching, so it closes on success and on failure alike.
        it.loadingDialog.dismiss();

        if (clientState.isExiste()) {
            SharedPreferences sharedPreferences = it.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE);
            String uid = clientState.getUid();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("login", uid);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so MainActivity can read the login right away.
            editor.apply();
            it.startActivity(new Intent(it, MainActivity.class));
            it.finish();
            return;
        }
        Toast.makeText(it, "Cadastro não encontrado, tente novamente", Toast.LENGTH_SHORT).show();
    }

    public LoginResultCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
