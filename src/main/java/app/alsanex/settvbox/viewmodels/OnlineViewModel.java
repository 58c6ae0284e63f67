/*
 * Binds online to the process-wide Boolean LiveData from ChangeChecker, creating it and starting
 * checkChanged only when none exists yet.
 */
package app.alsanex.settvbox.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.loader.ChangeChecker;

public class OnlineViewModel extends ViewModel {
    public MutableLiveData<Boolean> online;

    public void loadOnline(Context context) {

        // Returns at once when already bound, so one view model keeps its first LiveData across
        // calls.
        if (online != null) return;


        if (ChangeChecker.changedObserver == null) {
            MutableLiveData<Boolean> observer;
            synchronized (ChangeChecker.class) {
                // obtain value within lock
                observer = new MutableLiveData<>();
                ChangeChecker.checkChanged(observer, context);
                // end lock
            }
            // The shared field is set only after checkChanged returns, so later view models get
            // this same instance.
            ChangeChecker.changedObserver = observer;
        }

        online = ChangeChecker.changedObserver;
    }


}
