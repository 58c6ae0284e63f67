/*
 * Exercises the message ("recado") flow from the messaging service to RecadosActivity. push feeds
 * the service a data payload, seed writes rows straight into the SetTvBox table, and rows reads
 * them back through NotificationDbHelper, so a test can compare what is stored with what the list
 * shows. The view helpers find a list child by its index, read its text and background colour, and
 * open its dialog by clicking the item's layout. The tests that pick a position rely on the
 * newest-first order checked in listShowsNewestFirstWithTypeDateAndReadColour.
 */
package app.alsanex.settvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.alsanex.settvbox.servicos.MyFireBaseMessagingService;
import app.alsanex.settvbox.views.RecadosActivity;
import app.model.Message;
import app.notifications.dialogs.ConfirmDialog;
import app.notifications.dialogs.NotificationDialog;
import app.widget.NotificationDbHelper;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecadosTest extends AppTest {
    /**
     * The expected ARGB backgrounds of an item's R.id.layout, compared with the result of
     * colour(): unread rows must show UNREAD and read rows READ.
     */
    static final int UNREAD = 0xFFE3F2FD, READ = 0xFFFFFFFF;

    /** The messaging host hands the service a message. */
    static void push(String text, String type, String uid) {
        // The keys match the payload the service reads; "cliente" is fixed so the tests can check
        // that it arrives in Message.getCliente.
        Map<String, String> data = new HashMap<>();
        data.put("recado", text);
        data.put("tipo_recado", type);
        data.put("uid", uid);
        data.put("cliente", "Ana");
        // A new service is built and created for every push, so no service object is shared
        // between messages; idle() follows so that work the service posted can run before the
        // caller asserts.
        Robolectric.buildService(MyFireBaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
    }

    /** A stored message with a chosen time. */
    void seed(String text, String type, long time, boolean read) {
        // The raw SetTvBox column names are used, and the read state goes into LITA as the text
        // "true" or "false", the same strings the stored rows carry.
        ContentValues values = new ContentValues();
        values.put("TITULO", text);
        values.put("TIPO_RECADO", type);
        values.put("DATA", time);
        values.put("LITA", read ? "true" : "false");
        // Each seed opens and closes its own writable database, so the row is written before an
        // activity is started.
        SQLiteDatabase db = new NotificationDbHelper(context).getWritableDatabase();
        db.insert("SetTvBox", null, values);
        db.close();
    }

    List<Message> rows() {
        return new NotificationDbHelper(context).getNotifications();
    }

    /**
     * clear() wipes the current seconds and milliseconds before set(), so equal arguments always
     * give the same instant; at(6, 9, 5), for example, is the row the list must show with the time
     * 09:05.
     */
    static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, minute);
        return c.getTimeInMillis();
    }

    /**
     * The index counts children of the RecyclerView in display order, so it only reaches items
     * that are currently laid out.
     */
    static View item(RecadosActivity rec, int i) {
        return ((ViewGroup) rec.findViewById(R.id.mRecyclerView)).getChildAt(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * This holds only while the item's background is a ColorDrawable; any other drawable throws
     * ClassCastException here.
     */
    static int colour(View item) {
        return ((ColorDrawable) item.findViewById(R.id.layout).getBackground()).getColor();
    }

    /**
     * A click on the item's R.id.layout opens the message dialog, and ShadowDialog's latest dialog
     * is taken right after it, so this returns the dialog for that item.
     */
    static Dialog open(RecadosActivity rec, int i) {
        item(rec, i).findViewById(R.id.layout).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog dialog, String label) {
        clickText(dialog.getWindow().getDecorView(), label);
    }

    @Test
    public void pushedMessageIsStoredUnreadAndNotified() {
        MainActivity main = startHome();
        View bell = main.findViewById(R.id.icon_notification_view);
        // The bell starts hidden because nothing has been stored yet.
        assertEquals(View.GONE, bell.getVisibility());
        // before and the later currentTimeMillis bracket the DATA value, so the check shows the
        // service stamps the time of receipt, since the payload carries no time.
        long before = System.currentTimeMillis();
        push("Pagamento recebido", "cobranca", "u1");
        List<Message> rows = rows();
        assertEquals(1, rows.size());
        Message m = rows.get(0);
        assertEquals("Pagamento recebido", m.getRecado());
        assertEquals("cobranca", m.getTipo_recado());
        assertEquals("u1", m.getUid());
        assertEquals("Ana", m.getCliente());
        // This client id is not in the pushed map, so the value comes from somewhere other than
        // the payload.
        assertEquals("12345678909", m.getUidCliente());
        assertFalse(m.isLida());
        assertTrue(m.getData() >= before && m.getData() <= System.currentTimeMillis());
        assertEquals(View.VISIBLE, bell.getVisibility());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Pagamento recebido", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent must target RecadosActivity.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(RecadosActivity.class.getName(), opens.getComponent().getClassName());

        // With no home screen open the service stores and notifies by itself.
        MainActivity.instance = null;
        // Both counts reach 2, so the second message is stored and posted even with
        // MainActivity.instance cleared.
        push("Sem tela", "novidades", "u2");
        assertEquals(2, rows().size());
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void bellShowsWhileAnyUnreadAndOpensRecados() {
        push("Um", "novidades", "u1");
        push("Dois", "lembrete", "u2");
        MainActivity main = startHome();
        View bell = main.findViewById(R.id.icon_notification_view);
        assertEquals(View.VISIBLE, bell.getVisibility());
        bell.performClick();
        assertEquals(".views.RecadosActivity", startedClass(main));

        RecadosActivity rec = start(RecadosActivity.class);
        for (int left = 2; left > 0; left--) {
            assertEquals(View.VISIBLE, bell.getVisibility());
            // "Dois" is newer, so it sits at index 0 and is opened first; once it is read, the
            // loop opens index 1. Opening a message marks it read, and the bell must stay visible
            // until the last unread one is closed.
            int unread = rec.adapter.notifications.get(0).isLida() ? 1 : 0;
            // "Fechar" closes the message dialog.
            press(open(rec, unread), "Fechar");
        }
        assertEquals(View.GONE, bell.getVisibility());
    }

    @Test
    public void listShowsNewestFirstWithTypeDateAndReadColour() {
        // With an empty table only the empty layout shows; the list and the progress layouts are
        // hidden.
        RecadosActivity empty = start(RecadosActivity.class);
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        assertEquals(View.GONE, empty.listLayout.getVisibility());
        assertEquals(View.GONE, empty.progressLayout.getVisibility());

        // The rows are seeded out of order; the list sorts them by DATA, newest first: d (day 6),
        // c (day 5 20:00), b (day 5 14:30), a (day 1). Each type key maps to a display label, for
        // example "manutencao" to "Manutenção", and the colour follows LITA.
        seed("b", "cobranca", at(5, 14, 30), true);
        seed("d", "manutencao", at(6, 9, 5), false);
        seed("a", "novidades", at(1, 8, 0), false);
        seed("c", "lembrete", at(5, 20, 0), true);
        RecadosActivity rec = start(RecadosActivity.class);
        assertEquals(View.VISIBLE, rec.listLayout.getVisibility());
        assertEquals(View.GONE, rec.emptyLayout.getVisibility());
        assertEquals(View.GONE, rec.progressLayout.getVisibility());
        assertEquals(4, ((ViewGroup) rec.findViewById(R.id.mRecyclerView)).getChildCount());
        String[] types = {"Manutenção", "Lembrete", "Cobrança", "Novidades"};
        String[] dates = {"06/03/2024 09:05", "05/03/2024 20:00", "05/03/2024 14:30", "01/03/2024 08:00"};
        int[] colours = {UNREAD, READ, READ, UNREAD};
        for (int i = 0; i < 4; i++) {
            assertEquals(types[i], text(item(rec, i), R.id.displayName));
            assertEquals(dates[i], text(item(rec, i), R.id.data));
            assertEquals(colours[i], colour(item(rec, i)));
        }
    }

    @Test
    public void openMarksReadAndDeleteAsksFirst() {
        seed("Novo", "cobranca", at(2, 8, 0), false);
        seed("Velho", "novidades", at(1, 8, 0), false);
        RecadosActivity rec = start(RecadosActivity.class);

        // Index 1 is "Velho" because it is the older row.
        Dialog shown = open(rec, 1);
        assertTrue(shown instanceof NotificationDialog && shown.isShowing());
        assertEquals("Novidades", text(shown.getWindow().getDecorView(), R.id.msg_title));
        assertEquals("Velho", text(shown.getWindow().getDecorView(), R.id.msg));
        List<Message> rows = rows();
        // getNotifications is newest first too, so rows.get(1) is "Velho", now read, while "Novo"
        // stays unread.
        assertFalse(rows.get(0).isLida());
        assertTrue(rows.get(1).isLida());
        // The item's colour changes while the activity is still open, with no restart.
        assertEquals(READ, colour(item(rec, 1)));

        // "Apagar" does not delete at once; it opens a ConfirmDialog, and "Cancelar" closes it and
        // keeps both rows.
        press(shown, "Apagar");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog && confirm.isShowing());
        assertEquals("Deseja apagar este recado?", text(confirm.getWindow().getDecorView(), R.id.messageDialog));
        press(confirm, "Cancelar");
        assertFalse(confirm.isShowing());
        assertEquals(2, rows().size());

        // The second attempt confirms, which shows a toast, removes the row from the table and
        // from the list, and leaves "Novo" at index 0.
        press(open(rec, 1), "Apagar");
        press(ShadowDialog.getLatestDialog(), "Confirmar");
        assertEquals("Apagado com sucesso!", ShadowToast.getTextOfLatestToast());
        rows = rows();
        assertEquals(1, rows.size());
        assertEquals("Novo", rows.get(0).getRecado());
        assertEquals(1, ((ViewGroup) rec.findViewById(R.id.mRecyclerView)).getChildCount());
        assertEquals("Cobrança", text(item(rec, 0), R.id.displayName));
    }

    @Test
    public void version2TableGainsUidAndKeepsItsMessages() {
        // Builds the database by hand at version 2, with a SetTvBox table that has no UID column
        // and holds one read row, before the helper first opens it.
        SQLiteDatabase old = context.openOrCreateDatabase("Notifications", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE SetTvBox (TITULO TEXT, TIPO_RECADO TEXT, DATA NUMBER, LITA TEXT, UID_CLIENTE TEXT, CLIENTE TEXT)");
        old.execSQL("INSERT INTO SetTvBox VALUES ('Antigo', 'lembrete', 1, 'true', '1', 'Ana')");
        old.setVersion(2);
        old.close();

        push("Novo", "novidades", "u9");
        List<Message> rows = rows();
        assertEquals(2, rows.size());
        assertEquals("Novo", rows.get(0).getRecado());
        assertEquals("u9", rows.get(0).getUid());
        assertEquals("Antigo", rows.get(1).getRecado());
        // The old row had no UID, so the new column reads back as null.
        assertNull(rows.get(1).getUid());
        // The 'true' text in LITA still reads as read after the change.
        assertTrue(rows.get(1).isLida());
    }
}
