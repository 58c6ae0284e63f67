package app.alsanex.settvbox.listeners2;

import app.loader.ClientLoader;
import app.model.ClientState;
import app.alsanex.settvbox.views.DeviceNotActivity;

public final class DeviceBooleanCallback implements a.n.o {
    public final DeviceNotActivity activity;

    /**
     * Only true reloads the client. False, or a missing clientState holder, leaves everything
     * unchanged.
     */
    public final void a(Object arg) {
        if ((Boolean) arg) {
            a.n.n<ClientState> cs = this.activity.viewModel.recados;
            if (cs != null) {
                ClientLoader.loadClient(cs, this.activity);
            }
        }

    }

    public DeviceBooleanCallback(DeviceNotActivity deviceNotActivity) {
        this.activity = deviceNotActivity;
    }
}
