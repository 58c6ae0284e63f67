package app.loader;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import androidx.lifecycle.MutableLiveData;

import app.model.Client;
import app.model.ClientState;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.util.CustomClassMapper;

import java.util.Map;

/**
 * Completion callback for the client lookup. It fills every field of the shared state on each
 * path, then publishes it once.
 */
public final class ClientLoadListener implements OnCompleteListener {

    public final ClientState state;
    public final MutableLiveData<ClientState> observer;

    public ClientLoadListener(final ClientState state, final MutableLiveData<ClientState> observer) {
        this.state = state;
        this.observer = observer;
    }

    @Override
    public final void onComplete(Task task) {
        final ClientState state = this.state;
        final MutableLiveData<ClientState> observer = this.observer;
        // All three failure outcomes hide the list and show the failure view. They differ only in
        // aparelhoNaoCadastrado, which is true when the result exists but maps to no client and
        // false otherwise.
        if (task.isSuccessful()) {
            if (((DocumentSnapshot) task.getResult()).exists()) {
                DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                // Map the document's fields onto a Client
                DocumentSnapshot.ServerTimestampBehavior timestampBehavior = DocumentSnapshot.ServerTimestampBehavior.NONE;
                Preconditions.checkNotNull(Client.class, "Provided POJO type must not be null.");
                Preconditions.checkNotNull(timestampBehavior, "Provided serverTimestampBehavior value must not be null.");
                Map<String, Object> map = snapshot.getData(timestampBehavior);
                Object mapped;
                // A null field map leaves mapped null, which falls into the unregistered branch
                // below.
                if (map == null) {
                    mapped = null;
                } else {
                    DocumentReference reference = new DocumentReference(snapshot.key, snapshot.firestore);
                    mapped = CustomClassMapper.convertToCustomClass(map, Client.class, new CustomClassMapper.DeserializeContext(CustomClassMapper.ErrorPath.EMPTY, reference));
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
        observer.postValue(state);
    }

}
