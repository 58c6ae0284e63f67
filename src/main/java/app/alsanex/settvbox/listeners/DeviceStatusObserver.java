package app.alsanex.settvbox.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertController;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.messaging.TokenHolder;
import app.alsanex.settvbox.messaging.TokenSaveListener;
import app.alsanex.settvbox.views.BloqueadoActivity;
import app.alsanex.settvbox.views.DeviceNotActivity;
import app.model.ClientState;
import app.notifications.dialogs.LoadingDialog;

import c.c.c.a0.n0;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Reacts to each ClientState update: device not registered, no client data, client blocked, or
 * client active.
 */
public final class DeviceStatusObserver implements a.n.o {
    public final MainActivity activity;
    public final LoadingDialog loadingDialog;

    public DeviceStatusObserver(MainActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void a(Object o) {
        ClientState state = (ClientState) o;
        // The loading dialog is closed on every update, before any branch runs.
        loadingDialog.dismiss();
        Intent intent;
        // The not-registered and blocked cases both start another screen and finish this activity.
        if (state.isAparelhoNaoCadastrado()) {
            intent = new Intent(activity, DeviceNotActivity.class);
        } else {
            // No client data shows an alert with a CheckStatusClickListener that reuses this
            // loading dialog. This branch returns without finishing the activity.
            if (state.getCliente() == null) {
                // No client data: offer a retry
                a.b.c.g.a_2 builder = new a.b.c.g.a_2(activity);
                AlertController.b_2 params = builder.a_5;
                params.f = "N\u00e3o h\u00e1 conex\u00e3o com a internet.";
                params.i = false;
                CheckStatusClickListener retryListener = new CheckStatusClickListener(activity, loadingDialog);
                params.g = "Tentar novamente";
                params.h = retryListener;
                builder.a().show();
                return;
            }
            if (!state.getCliente().isBloqueado()) {
                // Runs once per activity. deviceChecked is set at the end, so later updates for an
                // active client only return.
                if (!activity.deviceChecked) {
                    TokenHolder tokenHolder = new TokenHolder();
                    n0 tokenStore = FirebaseMessaging.b;
                    FirebaseMessaging messaging;
                    synchronized (FirebaseMessaging.class) {
                        messaging = FirebaseMessaging.getInstance(c.c.c.h.b());
                    }
                    // Request the messaging token and save it once available
                    c.c.c.w.a.a_2 instanceId = messaging.f;
                    c.c.a.b.j.h tokenTask;
                    if (instanceId != null) {
                        tokenTask = instanceId.b();
                    } else {
                        c.c.a.b.j.i completionSource = new c.c.a.b.j.i<>();
                        messaging.l.execute(new c.c.c.a0.t(messaging, completionSource));
                        tokenTask = completionSource.a_5;
                    }
                    tokenTask.b(new TokenSaveListener(tokenHolder, activity));
                    // Installs the "SmartTv" app when that package is missing.
                    if (!activity.isAppInstalled("com.techappsystem.wifismarttv")) {
                        activity.installMissingApp("SmartTv");
                    }
                    activity.deviceChecked = Boolean.TRUE;
                }
                return;
            }
            intent = new Intent(activity, BloqueadoActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
