/*
 * Shows one notification's type and text in a non-cancelable dialog and marks the message read on
 * first display. Marking it read sets the in-memory flag and writes all of the message's columns
 * back to its SetTvBox row. It then asks the NotificationsViewModel scoped to owner to refresh.
 * Delete starts the confirm flow through DeleteRequestListener, which needs listener to have been
 * set by the caller; Close only dismisses.
 */
package app.notifications.dialogs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.alsanex.settvbox.R;
import app.model.Message;
import app.model.NotificationType;
import app.alsanex.settvbox.viewmodels.NotificationsViewModel;
import app.widget.NotificationDbHelper;

public class NotificationDialog extends AlertDialog {
    /**
     * Scopes the NotificationsViewModel lookup, so the refresh reaches the same view model
     * instance that the owner's screen uses.
     */
    public ViewModelStoreOwner owner;
    /**
     * Left null here; DeleteConfirmListener skips the delete when it is null and otherwise casts
     * it to RecadosClickListener.
     */
    public OnNotificationDeleteListener listener;
    public Message notification;

    public interface OnNotificationDeleteListener {
    }

    public NotificationDialog(Context context, Message notification, ViewModelStoreOwner owner) {
        super(context, 0);
        this.owner = owner;
        this.notification = notification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification_view);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        // super.show() runs first because on the first show it triggers onCreate, which sets the
        // layout that the lookups below need.
        super.show();
        TextView title = findViewById(R.id.msg_title);
        TextView msg = findViewById(R.id.msg);
        // Only unread messages are written, so reopening a read message causes no database write
        // and no refresh.
        if (!this.notification.isLida()) {
            this.notification.setLida(true);
            SQLiteOpenHelper dbHelper = new NotificationDbHelper(getContext());
            SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
            // Every column is rewritten from the message, not just the read flag, so the row ends
            // up matching all of the object's current fields.
            ContentValues values = new ContentValues();
            values.put("TITULO", notification.getRecado());
            values.put("TIPO_RECADO", notification.getTipo_recado());
            values.put("DATA", notification.getData());
            values.put("UID", notification.getUid());
            // The read flag is stored in LITA as the text "true" or "false"; after setLida(true)
            // above it is always "true".
            values.put("LITA", notification.isLida() ? "true" : "false");
            values.put("UID_CLIENTE", notification.getUidCliente());
            values.put("CLIENTE", notification.getCliente());
            // Matches the row whose rowid equals the message id; an id with no match updates
            // nothing.
            readableDatabase.update("SetTvBox", values, "rowid = ?", new String[]{String.valueOf(notification.getId())});
            readableDatabase.close();
            ViewModelProvider provider = new ViewModelProvider(this.owner);
            NotificationsViewModel viewModel = provider.get(NotificationsViewModel.class);
            viewModel.refreshNotifications(getContext());
        }
        String type = "";
        // Same type-to-label mapping as the list row; an unknown tipo_recado makes valueOf throw,
        // nothing here catches it, and by then the read flag has already been saved.
        switch (NotificationType.valueOf(this.notification.getTipo_recado())) {
            case novidades:
                type = "Novidades";
                break;
            case cobranca:
                type = "Cobrança";
                break;
            case lembrete:
                type = "Lembrete";
                break;
            case manutencao:
                type = "Manutenção";
                break;
        }
        title.setText(type);
        msg.setText(this.notification.getRecado());
        findViewById(R.id.deletar).setOnClickListener(new DeleteRequestListener(this));
        findViewById(R.id.cancel).setOnClickListener(new NotificationCloseListener(this));
        // Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the dialog can take input
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
