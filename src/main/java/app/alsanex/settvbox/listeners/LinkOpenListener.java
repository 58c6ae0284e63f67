/*
 * Completion handler for the Firestore read started by FirestoreCheckCallback. It chooses a
 * download address, opens it with a VIEW intent and dismisses the loading dialog it was given.
 */
package app.alsanex.settvbox.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.alsanex.settvbox.MainActivity;
import app.notifications.dialogs.LoadingDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

public final class LinkOpenListener implements OnCompleteListener {
    public final MainActivity activity;
    public final LoadingDialog progressDialog;
    
    public LinkOpenListener(MainActivity activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(Task task) {
        // Used when a successful read has no "link" value. The failure branch builds the same
        // address from its own literal.
        String fallbackLink = "http://downloads.example";
        Intent intent;
        if (task.isSuccessful()) {
            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            // NONE makes server timestamps that are still pending read as null.
            DocumentSnapshot.ServerTimestampBehavior timestampBehavior = DocumentSnapshot.ServerTimestampBehavior.NONE;
            // Use the "link" field of the document when present
            String link = snapshot.getData(timestampBehavior).get("link") != null ? (String) snapshot.getData(timestampBehavior).get("link") : fallbackLink;
            intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        } else {
            // A failed read, such as one with no network, opens the same default address.
            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://downloads.example"));
        }
        // Both branches build a VIEW intent. With no app to open it a message shows instead, and
        // the dialog is dismissed either way.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Alguma coisa deu errado. Por favor tente outra vez.", Toast.LENGTH_SHORT).show();
        }
        progressDialog.dismiss();
    }
}
