/*
 * When the token task succeeds, wraps the token in a PushToken and writes it to the Firebase
 * Realtime Database under "Tokens/<login>", with login read from the "PREFERENCE_DATA"
 * preferences. A failed task writes nothing.
 */
package app.alsanex.settvbox.messaging;

import android.content.Context;

import app.model.PushToken;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

public final class TokenSaveListener implements OnCompleteListener {
    public final TokenHolder tokenHolder;
    public final Context context;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            PushToken pushToken = new PushToken(token);
            // When no login is stored the key falls back to "...", the same value
            // ClientStatusViewModel treats as having no login.
            FirebaseDatabase.getInstance().getReference().child("Tokens").child(context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE)
                    .getString("login", "...")).setValue(pushToken);
        }
    }

    public TokenSaveListener(TokenHolder tokenHolder, Context context) {
        this.tokenHolder = tokenHolder;
        this.context = context;
    }
}
