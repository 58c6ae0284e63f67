/*
 * Routes the user from each ClientState it receives. An unregistered device goes to
 * DeviceNotActivity and a blocked client goes to BloqueadoActivity; both cases finish the main
 * activity. When there is no client data, a non-cancelable alert offers a retry through
 * CheckStatusClickListener, reusing the same loading dialog. For an unblocked client, the first
 * state starts a Firebase Messaging token request whose result goes to TokenSaveListener, plus an
 * install request for one named package if it is absent. activity.deviceChecked stops that work
 * from repeating.
 */
package app.alsanex.settvbox.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.messaging.TokenHolder;
import app.alsanex.settvbox.messaging.TokenSaveListener;
import app.alsanex.settvbox.views.BloqueadoActivity;
import app.alsanex.settvbox.views.DeviceNotActivity;
import app.model.ClientState;
import app.notifications.dialogs.LoadingDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.google.firebase.messaging.TokenFetch;

public final class DeviceStatusObserver implements Observer {
    public final MainActivity activity;
    public final LoadingDialog loadingDialog;

    public DeviceStatusObserver(MainActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onChanged(Object o) {
        // The value must be a ClientState or the cast throws. The loading dialog is dismissed
        // first, so it closes on every outcome.
        ClientState state = (ClientState) o;
        loadingDialog.dismiss();
        Intent intent;
        // The unregistered check comes before the client check, so an unregistered device never
        // reaches the retry alert.
        if (state.isAparelhoNaoCadastrado()) {
            intent = new Intent(activity, DeviceNotActivity.class);
        } else {
            if (state.getCliente() == null) {
                // No client data: offer a retry
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                AlertController.AlertParams params = builder.P;
                params.mMessage = "N\u00e3o h\u00e1 conex\u00e3o com a internet.";
                // The alert cannot be cancelled with back or an outside tap, so the retry button
                // is the way out.
                params.mCancelable = false;
                CheckStatusClickListener retryListener = new CheckStatusClickListener(activity, loadingDialog);
                params.mPositiveButtonText = "Tentar novamente";
                params.mPositiveButtonListener = retryListener;
                builder.create().show();
                // Returning here keeps the main activity open behind the alert.
                return;
            }
            if (!state.getCliente().isBloqueado()) {
                // deviceChecked is set only at the end of this block, so later states for an
                // unblocked client skip the token and install work.
                if (!activity.deviceChecked) {
                    TokenHolder tokenHolder = new TokenHolder();
                    Store tokenStore = FirebaseMessaging.store;
                    FirebaseMessaging messaging;
                    synchronized (FirebaseMessaging.class) {
                        messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                    }
                    // Request the messaging token and save it once available
                    FirebaseInstanceIdInternal instanceId = messaging.iid;
                    Task tokenTask;
                    // When the internal instance-id provider exists, its token task is used.
                    // Otherwise a TokenFetch runs on the messaging init executor and completes a
                    // TaskCompletionSource. Both paths yield a Task for the same listener.
                    if (instanceId != null) {
                        tokenTask = instanceId.getTokenTask();
                    } else {
                        TaskCompletionSource completionSource = new TaskCompletionSource<>();
                        messaging.initExecutor.execute(new TokenFetch(messaging, completionSource));
                        tokenTask = completionSource.task;
                    }
                    tokenTask.addOnCompleteListener(new TokenSaveListener(tokenHolder, activity));
                    if (!activity.isAppInstalled("com.techappsystem.wifismarttv")) {
                        activity.installMissingApp("SmartTv");
                    }
                    activity.deviceChecked = Boolean.TRUE;
                }
                // An unblocked client stays on the main screen whether or not the setup just ran.
                return;
            }
            intent = new Intent(activity, BloqueadoActivity.class);
        }
        // Reached only for unregistered or blocked states. Finishing takes the launcher off the
        // back stack.
        activity.startActivity(intent);
        activity.finish();
    }
}
