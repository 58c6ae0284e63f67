/*
 * Runs after the security dialog. On success it shows a loading dialog, reads the App/Current
 * document from Firestore and hands the result to LinkOpenListener, which opens the link and
 * dismisses that dialog. A false result does nothing.
 */
package app.alsanex.settvbox.listeners;

import app.alsanex.settvbox.MainActivity;
import app.notifications.dialogs.LoadingDialog;
import app.notifications.dialogs.SecurityDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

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
            Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("App").document("Current").get();
            LinkOpenListener listener = new LinkOpenListener(activity, loadingDialog);
            // The main-thread executor is required because the listener starts an activity, may
            // show a toast and dismisses a dialog.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        }
    }
}
