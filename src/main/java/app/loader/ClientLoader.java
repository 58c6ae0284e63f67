package app.loader;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import a.n.n;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.ClientState;

import c.c.a.b.j.h;
import c.c.a.b.j.j;

import com.google.firebase.firestore.FirebaseFirestore;

public class ClientLoader {

    public static n<ClientState> clientObserver;

    /**
     * Each call fills a fresh ClientState. The else branch publishes at once; otherwise
     * ClientLoadListener publishes later.
     */
    public static void loadClient(final n<ClientState> observer, final Context context) {
        final ClientState state = new ClientState();
        if (a.r.f_2.H(context)) {
            SharedPreferences pref = context.getSharedPreferences(
                    "PREFERENCE_DATA",
                    Context.MODE_PRIVATE);
            // "..." serves as the document key when no login has been saved.
            String login = pref.getString("login", "...");
            h<c.c.c.u.h> snapshot = FirebaseFirestore.b().a("Clientes").a(login).a();
            snapshot.c(j.a, new ClientLoadListener(state, observer));
        } else {
            state.setCliente(null);
            // Shows the failure view without marking the device as unregistered.
            state.setAparelhoNaoCadastrado(false);
            state.setListaVisibility(GONE);
            state.setFalhaVisibility(VISIBLE);
            state.setProgressVisibility(GONE);
            observer.h(state);
        }
    }

}
