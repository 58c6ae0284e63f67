/*
 * Gives each instance the process-wide notifications LiveData from NotificationLoader, creating it
 * and starting the load only on the first call. refreshNotifications reloads into that same
 * LiveData, so existing observers keep receiving updates.
 */
package app.alsanex.settvbox.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.loader.NotificationLoader;
import app.model.NotificationState;

public class NotificationsViewModel extends ViewModel {
    public MutableLiveData<NotificationState> notifications;

    public void loadNotifications(Context context) {

        if (notifications != null) return;


        // Only the first caller creates and fills the shared LiveData; later view models reuse it.
        if (NotificationLoader.notificationsObserver == null) {
            MutableLiveData<NotificationState> observer;
            synchronized (NotificationLoader.class) {
                // obtain value within lock
                observer = new MutableLiveData<>();
                NotificationLoader.loadNotifications(observer, context);
                // end lock
            }
            NotificationLoader.notificationsObserver = observer;
        }


        notifications = NotificationLoader.notificationsObserver;
    }

    public void refreshNotifications(Context context) {
        // When already bound, the loader refills the existing LiveData; otherwise this falls back
        // to the first load.
        if (notifications != null) NotificationLoader.loadNotifications(notifications, context);
        else loadNotifications(context);
    }
}
