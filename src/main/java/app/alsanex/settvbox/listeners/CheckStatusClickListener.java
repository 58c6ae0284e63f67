/*
 * Retry handler for a dialog button. It shows the loading dialog, asks ClientLoader to refill the
 * view model's client LiveData, shows a short toast and closes the dialog that was clicked.
 * DeviceStatusObserver attaches it as its retry button and dismisses the same loading dialog
 * whenever it receives a state.
 */
package app.alsanex.settvbox.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.alsanex.settvbox.MainActivity;
import app.loader.ClientLoader;
import app.model.ClientState;
import app.notifications.dialogs.LoadingDialog;

public final class CheckStatusClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final LoadingDialog dialog;

    public CheckStatusClickListener(MainActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.show();
        MutableLiveData<ClientState> client = activity.tilesViewModel.recados;
        // With no LiveData to fill, loading is skipped, but the toast and the dismissal still
        // happen.
        if (client != null) {
            ClientLoader.loadClient(client, activity);
        }
        Toast.makeText(MainActivity.instance, "Verificando...", Toast.LENGTH_SHORT).show();
        dialogInterface.dismiss();
    }
}
