/*
 * Reacts to refreshed client state on the blocked-device screen. When a client is present and no
 * longer blocked, it shows a toast and moves to MainActivity, closing this screen. A client that
 * is still blocked leaves the screen as it is. A missing client means the check failed, and a
 * retry dialog is shown.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.alsanex.settvbox.MainActivity;
import app.notifications.dialogs.ConfirmDialog;
import app.model.ClientState;
import app.alsanex.settvbox.views.BloqueadoActivity;

public final class BlockedStatusCallback implements Observer {
    public final BloqueadoActivity activity;

    public final void onChanged(Object arg) {
        ClientState cs = (ClientState) arg;
        // A null client is treated as a failed check, not as a blocked device.
        if (cs.getCliente() != null) {
            if (!cs.getCliente().isBloqueado()) {
                Toast.makeText(activity, "Seu aparelho esta livre para o uso", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

        } else {
            (new ConfirmDialog(activity, "Não foi possivel verificar, tente novamente", false, "")).show();
        }

    }

    public BlockedStatusCallback(final BloqueadoActivity bloqueadoActivity) {
        super();
        this.activity = bloqueadoActivity;
    }
}
