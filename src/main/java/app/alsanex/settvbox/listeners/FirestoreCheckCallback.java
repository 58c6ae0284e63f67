package app.alsanex.settvbox.listeners;

import app.alsanex.settvbox.MainActivity;
import app.notifications.dialogs.LoadingDialog;
import app.notifications.dialogs.SecurityDialog;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Runs after the security dialog. On a positive result it reads a link and passes the reply to
 * LinkOpenListener; a false result does nothing.
 */
public final class FirestoreCheckCallback implements SecurityDialog.OnSecurityResultListener {
    public final MainActivity activity;

    public FirestoreCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSecurityResult(boolean result) {
        if (result) {
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
            // Fetch the current download link from the "App/Current" document
            c.c.a.b.j.h<c.c.c.u.h> task = FirebaseFirestore.b().a("App").a("Current").a();
            // The loading dialog is handed over so the listener can close it.
            LinkOpenListener listener = new LinkOpenListener(activity, loadingDialog);
            task.c(c.c.a.b.j.j.a, listener);
        }
    }
}
