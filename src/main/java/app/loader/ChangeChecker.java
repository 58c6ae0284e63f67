package app.loader;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.util.Helpers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class ChangeChecker {

    public static MutableLiveData<Boolean> changedObserver;

    /**
     * The observer gets true for a set flag, and false for an unset, missing or cleared one, a
     * cancelled read, or no network.
     */
    public static void checkChanged(final MutableLiveData<Boolean> observer, final Context context) {
        if (Helpers.isNetworkAvailable(context)) {
            SharedPreferences pref = context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE);
            // "..." becomes the key when no login has been saved.
            final String login = pref.getString("login", "...");
            FirebaseDatabase.getInstance().getReference().child("Changed")
                    .child(login)
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                boolean data = CustomClassMapper.convertToCustomClass(snapshot.node.node.getValue(), Boolean.class);
                                if (data) {
                                    // The observer gets true before the clearing write is issued,
                                    // so it does not wait on that write.
                                    observer.postValue(true);
                                    // Clear the flag once it has been seen
                                    FirebaseDatabase.getInstance().getReference().child("Changed")
                                            .child(login)
                                            .setValue(null);
                                } else {
                                    observer.postValue(false);
                                }
                            } else {
                                observer.postValue(false);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            observer.postValue(false);
                        }
                    });
        } else {
            observer.postValue(false);
        }
    }

}
