/*
 * Watches a Boolean on the blocked-device screen. When it becomes true, ClientLoader reloads the
 * client state into the view model's recados LiveData. A false value, or a null recados, does
 * nothing.
 */
package app.alsanex.settvbox.listeners2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.loader.ClientLoader;
import app.model.ClientState;
import app.alsanex.settvbox.views.BloqueadoActivity;

public final class BlockedBooleanCallback implements Observer {
    public final BloqueadoActivity activity;

    public final void onChanged(Object arg) {
        // The cast unboxes the value, so a null value throws a NullPointerException.
        if ((Boolean) arg) {
            MutableLiveData<ClientState> clientState = this.activity.viewModel.recados;
            if (clientState != null) {
                ClientLoader.loadClient(clientState, this.activity);
            }
        }
    }

    public BlockedBooleanCallback(BloqueadoActivity bloqueadoActivity) {
        this.activity = bloqueadoActivity;
    }
}
