/*
 * Runs the confirmed delete. It reaches the RecadosClickListener through the confirm dialog's
 * DeleteConfirmCallback and removes that message's row from the SetTvBox table by rowid. It then
 * reloads the activity's notification list.
 */
package app.notifications.dialogs;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.alsanex.settvbox.views.RecadosActivity;
import app.alsanex.settvbox.listeners2.RecadosClickListener;
import app.loader.NotificationLoader;
import app.model.Message;
import app.model.NotificationState;
import app.alsanex.settvbox.viewmodels.NotificationsViewModel;
import app.widget.NotificationDbHelper;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DeleteConfirmListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing first means the dialog closes whether or not a delete listener exists.
        dialog.dismiss();
        // Two casts chain back to the NotificationDialog; a confirm dialog whose listener is not a
        // DeleteConfirmCallback throws ClassCastException here.
        NotificationDialog.OnNotificationDeleteListener listener = ((DeleteConfirmCallback) dialog.listener).notificationDialog.listener;
        if (listener != null) {
            RecadosClickListener clickListener = (RecadosClickListener) listener;
            RecadosActivity activity = clickListener.activity;
            Message message = clickListener.message;
            // The toast is queued before the delete runs, so it shows even when the delete removes
            // no row.
            Toast.makeText(activity, "Apagado com sucesso!", Toast.LENGTH_LONG).show();
            SQLiteOpenHelper helper = new NotificationDbHelper(activity);
            long id = message.getId();
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            // Deletes the row whose rowid equals the message id; an id that matches no row deletes
            // nothing.
            readableDatabase.delete("SetTvBox", "rowid = ?", new String[]{String.valueOf(id)});
            readableDatabase.close();
            NotificationsViewModel viewModel = activity.viewModel;
            MutableLiveData<NotificationState> notifications = viewModel.notifications;
            // Reloads into the existing LiveData when there is one, so current observers receive
            // the new list; otherwise loading is handed to the view model.
            if (notifications != null) {
                NotificationLoader.loadNotifications(notifications, activity);
            } else {
                viewModel.loadNotifications(activity);
            }
        }
    }
}
