package app.alsanex.settvbox.messaging;

import android.content.Context;

import app.model.PushToken;

import c.c.a.b.j.c_2;
import c.c.a.b.j.h;

public final class TokenSaveListener implements c_2 {
    public final TokenHolder tokenHolder;
    public final Context context;

    @Override
    public final void a(h task) {
        // Only a successful task is read; on failure nothing is written.
        if (task.o()) {
            String token = (String) task.k();
            PushToken pushToken = new PushToken(token);
            // The login saved in PREFERENCE_DATA is used as the key under "Tokens". When none is
            // saved, the literal "..." is passed instead.
            c.c.c.p.h.a().b().b("Tokens").b(context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE)
                    .getString("login", "...")).d(pushToken);
        }
    }

    public TokenSaveListener(TokenHolder tokenHolder, Context context) {
        this.tokenHolder = tokenHolder;
        this.context = context;
    }
}
