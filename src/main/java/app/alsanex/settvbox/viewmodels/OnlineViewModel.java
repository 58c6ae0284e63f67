package app.alsanex.settvbox.viewmodels;

import a.n.n;
import a.n.t;

import android.content.Context;

import app.loader.ChangeChecker;

public class OnlineViewModel extends t {
    public n<Boolean> online;

    /**
     * Binds online to the holder shared through ChangeChecker, so every instance observes the same
     * one.
     */
    public void loadOnline(Context context) {

        // Returns at once when already bound, so repeated calls keep the first holder.
        if (online != null) return;


        if (ChangeChecker.changedObserver == null) {
            n<Boolean> observer;
            synchronized (ChangeChecker.class) {
                // obtain value within lock
                observer = new n<>();
                ChangeChecker.checkChanged(observer, context);
                // end lock
            }
            // Published only after checkChanged has been handed the holder.
            ChangeChecker.changedObserver = observer;
        }

        online = ChangeChecker.changedObserver;
    }


}
