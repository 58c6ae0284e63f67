package app.loader;

import androidx.lifecycle.MutableLiveData;

import app.model.ClientExistence;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

public final class ExistenceLoadListener implements OnCompleteListener {

    public final ClientExistence existence;
    public final String uid;
    public final MutableLiveData<ClientExistence> observer;

    public ExistenceLoadListener(final ClientExistence existence, final String uid, final MutableLiveData<ClientExistence> observer){
        this.existence = existence;
        this.uid = uid;
        this.observer = observer;
    }

    @Override
    public final void onComplete(Task task) {
        final ClientExistence existence = this.existence;
        final String uid = this.uid;
        final MutableLiveData<ClientExistence> observer = this.observer;
        // Short-circuit: getResult() is read only when isSuccessful() is true; otherwise existe is set false without
        // touching the result.
        existence.setExiste(task.isSuccessful() && ((DocumentSnapshot) task.getResult()).exists());
        // The uid is echoed back so the observer can match this answer to its request.
        existence.setUid(uid);
        observer.postValue(existence);
    }

}
