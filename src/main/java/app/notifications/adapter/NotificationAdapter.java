/*
 * Binds a list of Message records into notification rows for a RecyclerView. Each row shows a type
 * label, a formatted date, a read or unread background and a type icon. onCreateViewHolder
 * inflates item_notification and caches its views in NotificationViewHolder. onBindViewHolder
 * fills those views for one position and attaches a NotificationItemClickListener that carries the
 * adapter and the message. That click handler reads the listener field at tap time, so the field
 * must be set before rows are tapped or taps open nothing.
 */
package app.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.alsanex.settvbox.R;

import app.model.Message;
import app.model.NotificationType;
import app.widget.LocaleHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * The backing list is used as given and indexed by adapter position; getItemCount reads its
     * size, so it must not be null, and changes to it need a notify call to appear.
     */
    public List<Message> notifications;
    /**
     * Stays null unless set from outside; NotificationItemClickListener casts it to
     * RecadosCallback, so any other implementation throws ClassCastException on tap.
     */
    public OnNotificationActionListener listener;

    /**
     * Holds the four row views, looked up once per inflated row so that each bind avoids repeated
     * findViewById calls.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public FrameLayout container;
        public ImageView iconView;
        public TextView titleText;

        public NotificationViewHolder(View v) {
            super(v);
            this.dateText = v.findViewById(R.id.data);
            this.titleText = v.findViewById(R.id.displayName);
            this.iconView = v.findViewById(R.id.icon_notification);
            this.container = v.findViewById(R.id.layout);
        }
    }

    public NotificationAdapter(Context context, List<Message> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                Objects.requireNonNull(NotificationAdapter.this);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationViewHolder) {
            try {
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                final Message notification = this.notifications.get(position);
                // A new click listener on each bind ties the row to the message at this position
                // and replaces any listener left from the holder's earlier use.
                notificationViewHolder.container.setOnClickListener(new NotificationItemClickListener(this, notification));
                String type = "";
                // valueOf needs tipo_recado to match a constant name exactly; an unknown or null
                // value throws, and the catch below then leaves the row partly bound.
                switch (NotificationType.valueOf(notification.getTipo_recado())) {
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
                notificationViewHolder.titleText.setText(type);
                // Formats as day/month/year followed by 24-hour hours and minutes, using the
                // shared locale from LocaleHolder.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", LocaleHolder.locale);
                String data = sdf.format(notification.getData());
                notificationViewHolder.dateText.setText(data);
                // Read messages get the branco background and unread ones get card_n, so the
                // background is what marks a row as unread.
                notificationViewHolder.container.setBackgroundColor(notification.isLida() ? this.context.getResources().getColor(R.color.branco) : this.context.getResources().getColor(R.color.card_n));
                ImageView imageView = notificationViewHolder.iconView;
                int icon = 0;
                // These cases mirror the label switch above, so a new type must be added to both.
                switch (NotificationType.valueOf(notification.getTipo_recado())) {
                    case novidades:
                        icon = R.drawable.ic_action_novidades;
                        break;
                    case cobranca:
                        icon = R.drawable.ic_action_cobranca;
                        break;
                    case lembrete:
                        icon = R.drawable.ic_action_lembrete;
                        break;
                    case manutencao:
                        icon = R.drawable.ic_action_manutencao;
                        break;
                }
                imageView.setImageResource(icon);
            } catch (Exception e) {
                Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    public interface OnNotificationActionListener {
    }
}
