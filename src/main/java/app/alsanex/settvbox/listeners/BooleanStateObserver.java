/*
 * When the observed flag is true, loads client data through ClientLoader into the view model's
 * recados LiveData; false does nothing.
 */
package app.alsanex.settvbox.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.alsanex.settvbox.MainActivity;
import app.loader.ClientLoader;
import app.model.ClientState;

import java.util.Objects;

public final class BooleanStateObserver implements Observer {

    public final MainActivity activity;

    public BooleanStateObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final MainActivity activity = this.activity;
        final Boolean b = (Boolean) o;

        Objects.requireNonNull(activity);
        if (b) {
            final MutableLiveData<ClientState> clientData = activity.tilesViewModel.recados;
            // A null recados skips loading, so the flag alone never triggers a load.
            if(clientData != null)
                ClientLoader.loadClient(clientData, activity);
        }
    }
}
