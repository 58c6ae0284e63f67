package app.loader;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.model.ClientState;
import app.util.Helpers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class ClientLoader {

    public static MutableLiveData<ClientState> clientObserver;

    /**
     * Each call fills a fresh ClientState. The else branch publishes at once; otherwise
     * ClientLoadListener publishes later.
     */
    public static void loadClient(final MutableLiveData<ClientState> observer, final Context context) {
        final ClientState state = new ClientState();
        if (Helpers.isNetworkAvailable(context)) {
            SharedPreferences pref = context.getSharedPreferences(
                    "PREFERENCE_DATA",
                    Context.MODE_PRIVATE);
            // "..." serves as the document key when no login has been saved.
            String login = pref.getString("login", "...");
            Task<DocumentSnapshot> snapshot = FirebaseFirestore.getInstance().collection("Clientes").document(login).get();
            snapshot.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ClientLoadListener(state, observer));
        } else {
            state.setCliente(null);
            // Shows the failure view without marking the device as unregistered.
            state.setAparelhoNaoCadastrado(false);
            state.setListaVisibility(GONE);
            state.setFalhaVisibility(VISIBLE);
            state.setProgressVisibility(GONE);
            observer.postValue(state);
        }
    }

}
