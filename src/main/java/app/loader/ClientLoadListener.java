package app.loader;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import a.n.n;

import app.model.Client;
import app.model.ClientState;

import c.c.a.b.j.c_2;
import c.c.a.b.j.h;
import c.c.c.u.f0.o;

import java.util.Map;

/**
 * Completion callback for the client lookup. It fills every field of the shared state on each
 * path, then publishes it once.
 */
public final class ClientLoadListener implements c_2 {

    public final ClientState state;
    public final n<ClientState> observer;

    public ClientLoadListener(final ClientState state, final n<ClientState> observer) {
        this.state = state;
        this.observer = observer;
    }

    @Override
    public final void a(h task) {
        final ClientState state = this.state;
        final n<ClientState> observer = this.observer;
        // All three failure outcomes hide the list and show the failure view. They differ only in
        // aparelhoNaoCadastrado, which is true when the result exists but maps to no client and
        // false otherwise.
        if (task.o()) {
            if (((c.c.c.u.h) task.k()).a()) {
                c.c.c.u.h snapshot = (c.c.c.u.h) task.k();
                // Map the document's fields onto a Client
                c.c.c.u.h.a_2 timestampBehavior = c.c.c.u.h.a_2.NONE;
                c.c.a.c.a_2.u(Client.class, "Provided POJO type must not be null.");
                c.c.a.c.a_2.u(timestampBehavior, "Provided serverTimestampBehavior value must not be null.");
                Map<String, Object> map = snapshot.b(timestampBehavior);
                Object mapped;
                // A null field map leaves mapped null, which falls into the unregistered branch
                // below.
                if (map == null) {
                    mapped = null;
                } else {
                    c.c.c.u.g reference = new c.c.c.u.g(snapshot.b, snapshot.a);
                    mapped = o.c(map, Client.class, new o.b_2(o.c_2.a, reference));
                }
                Client client = (Client) mapped;
                if (client != null) {
                    state.setCliente(client);
                    state.setListaVisibility(VISIBLE);
                    state.setFalhaVisibility(GONE);
                    state.setProgressVisibility(GONE);
                    state.setAparelhoNaoCadastrado(false);
                } else {
                    state.setCliente(null);
                    state.setListaVisibility(GONE);
                    state.setAparelhoNaoCadastrado(true);
                    state.setFalhaVisibility(VISIBLE);
                    state.setProgressVisibility(GONE);
                }
            } else {
                state.setAparelhoNaoCadastrado(true);
                state.setCliente(null);
                state.setListaVisibility(GONE);
                state.setFalhaVisibility(VISIBLE);
                state.setProgressVisibility(GONE);
            }
        } else {
            state.setCliente(null);
            state.setListaVisibility(GONE);
            state.setAparelhoNaoCadastrado(false);
            state.setFalhaVisibility(VISIBLE);
            state.setProgressVisibility(GONE);
        }
        // This runs on every path, so the observer gets exactly one update per completed task.
        observer.h(state);
    }

}
