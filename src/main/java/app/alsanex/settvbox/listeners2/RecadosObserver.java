/*
 * Copies each NotificationState emitted by the observed LiveData into the activity's notification
 * list and layouts. The adapter's list is replaced and refreshed, then the list, progress and
 * empty layouts take the visibilities the state carries. It is a raw Observer, so the cast below
 * requires the LiveData to emit only NotificationState.
 */
package app.alsanex.settvbox.listeners2;

import androidx.lifecycle.Observer;

import app.alsanex.settvbox.views.RecadosActivity;
import app.model.NotificationState;
import app.notifications.adapter.NotificationAdapter;

   public final class RecadosObserver implements Observer {
       public final RecadosActivity activity;

       //observer
       @Override
       public final void onChanged(Object notificationState) {
           NotificationState notifState = (NotificationState)notificationState;

           //Update UI
           NotificationAdapter adapter = activity.adapter;
           // The list is replaced before mObservable.notifyChanged() is called, so the adapter
           // already holds the new notifications.
           adapter.notifications = notifState.getNotifications();
           adapter.mObservable.notifyChanged();
           // All three visibilities come from the state, so the state alone decides which of the
           // list, progress and empty layouts is shown.
           activity.listLayout.setVisibility(notifState.getLayoutVisibility());
           activity.progressLayout.setVisibility(notifState.getLayoutProgressVisibility());
           activity.emptyLayout.setVisibility(notifState.getLayoutVazioVisibility());
       }

       public RecadosObserver(RecadosActivity activity) {
           this.activity = activity;
       }
}
