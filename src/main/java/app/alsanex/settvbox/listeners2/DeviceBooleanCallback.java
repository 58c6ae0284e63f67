/*
 * Watches a Boolean on the unregistered-device screen. When it becomes true, ClientLoader reloads
 * the client state into the view model's recados LiveData. A false value or a null recados is
 * ignored.
 */
package app.alsanex.settvbox.listeners2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.loader.ClientLoader;
import app.model.ClientState;
import app.alsanex.settvbox.views.DeviceNotActivity;

public final class DeviceBooleanCallback implements Observer {
    public final DeviceNotActivity activity;

    public final void onChanged(Object arg) {
        // Unboxing a null value here throws a NullPointerException.
        if ((Boolean) arg) {
            MutableLiveData<ClientState> cs = this.activity.viewModel.recados;
            if (cs != null) {
                ClientLoader.loadClient(cs, this.activity);
            }
        }

    }

    public DeviceBooleanCallback(DeviceNotActivity deviceNotActivity) {
        this.activity = deviceNotActivity;
    }
}
