/*
 * Handles refreshed client state on the unregistered-device screen. A registered device goes
 * straight to MainActivity. Otherwise the activity's verifying flag decides what happens: the
 * first unfavourable result only sets the flag, and a later one sends the user to LoginActivity.
 * The flag is shared with the activity, so it persists across results for the life of that screen.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.alsanex.settvbox.MainActivity;
import app.notifications.dialogs.ConfirmDialog;
import app.model.ClientState;
import app.alsanex.settvbox.views.DeviceNotActivity;
import app.alsanex.settvbox.views.LoginActivity;

public final class DeviceStatusCallback implements Observer {
    public final DeviceNotActivity activity;

    public final void onChanged(Object arg) {
        ClientState cs = (ClientState) arg;
        DeviceNotActivity it;

        it = this.activity;
        Intent intent;
        if (cs.getCliente() != null) {
            // A false isAparelhoNaoCadastrado means the device is registered, so it is released
            // for use.
            if (!cs.isAparelhoNaoCadastrado()) {
                Toast.makeText(activity, "Seu aparelho esta livre para o uso", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            } else if (!activity.verifying) {
                activity.verifying = true;
                return;
            } else {
                intent = new Intent(it, LoginActivity.class);
            }
        } else {
            // Example: a missing client on the first check shows the retry dialog and sets the
            // flag. A second missing or unregistered result then opens LoginActivity.
            if (!it.verifying) {
                (new ConfirmDialog(activity, "Não foi possivel verificar, tente novamente", false, "")).show();
                it.verifying = true;
                return;
            } else {
                intent = new Intent(it, LoginActivity.class);
            }
        }

        // Reached only when verifying was already true, in either branch.
        it.startActivity(intent);
        it.finish();
    }

    public DeviceStatusCallback(DeviceNotActivity deviceNotActivity) {
        this.activity = deviceNotActivity;
    }
}
