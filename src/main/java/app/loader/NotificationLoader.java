package app.loader;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.model.Message;
import app.model.NotificationState;
import app.widget.NotificationDbHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class NotificationLoader {

    public static MutableLiveData<NotificationState> notificationsObserver;

    /**
     * Static synchronized, so concurrent loads run one at a time on the class lock.
     */
    public static synchronized void loadNotifications(final MutableLiveData<NotificationState> observer, Context context) {
        final NotificationState notificationState = new NotificationState();
        List<Message> notifications = new NotificationDbHelper(context)
                .getNotifications();
        // getNotifications must return a list, never null, since size() is called on it.
        if (notifications.size() > 0) {
            int count = 0;
            for (Message notification : notifications)
                if (!notification.isLida())
                    count++;
            // List.sort and Comparator.comparingLong need API 24, so older devices keep the
            // database order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                notifications.sort(Comparator.comparingLong(Message::getData).reversed());
            // The unread count is set only here; the empty branch never sets it.
            notificationState.setNumberNaoLida(count);
            notificationState.setNotifications(notifications);
            notificationState.setLayoutConnectionVisibility(GONE);
            notificationState.setLayoutProgressVisibility(GONE);
            notificationState.setLayoutVazioVisibility(GONE);
            notificationState.setLayoutVisibility(VISIBLE);
        } else {
            notificationState.setNotifications(new ArrayList<>());
            notificationState.setLayoutConnectionVisibility(GONE);
            notificationState.setLayoutProgressVisibility(GONE);
            notificationState.setLayoutVazioVisibility(VISIBLE);
            notificationState.setLayoutVisibility(GONE);
        }
        // The wifi layout is hidden on both paths.
        notificationState.setLayoutWifiVisibility(GONE);
        observer.postValue(notificationState);
    }

}
