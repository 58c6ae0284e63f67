/*
 * Stores notification messages in a local SQLite database named Notifications, at schema version
 * 3, with one table, SetTvBox. getNotifications reads every row, highest DATA first, into Message
 * objects. onCreate and onUpgrade keep the table schema, and a database at version 2 gains the UID
 * column.
 */
package app.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Message;

import java.util.LinkedList;
import java.util.List;

public class NotificationDbHelper extends SQLiteOpenHelper {

	public final String columns[] = new String[] { "rowid", "TITULO", "TIPO_RECADO", "DATA", "UID", "LITA", "UID_CLIENTE", "CLIENTE" };

	public NotificationDbHelper(Context context) {
		super(context, "Notifications", null , 3);
	}

	public List<Message> getNotifications() {

		final List<Message> list = new LinkedList<Message>();

		SQLiteDatabase db = this.getWritableDatabase();

		// rowid is selected explicitly because SELECT * does not return it; it becomes the message
		// id.
		Cursor cursor = db.rawQuery("SELECT rowid,* FROM SetTvBox ORDER BY DATA DESC", null);

		if (cursor.moveToFirst()) {
			do {
				Message message = new Message();
				message.setId(cursor.getInt(cursor.getColumnIndex("rowid")));
				message.setUid(cursor.getString(cursor.getColumnIndex("UID")));
				message.setData(cursor.getLong(cursor.getColumnIndex("DATA")));
				// LITA is stored as text; only the exact string true counts as read.
				message.setLida(cursor.getString(cursor.getColumnIndex("LITA")).equals("true"));
				message.setUidCliente(cursor.getString(cursor.getColumnIndex("UID_CLIENTE")));
				message.setCliente(cursor.getString(cursor.getColumnIndex("CLIENTE")));
				message.setTipo_recado(cursor.getString(cursor.getColumnIndex("TIPO_RECADO")));
				message.setRecado(cursor.getString(cursor.getColumnIndex("TITULO")));
				list.add(message);
			} while (cursor.moveToNext());
		}

		// Both the cursor and the database are closed before returning; an empty table yields an
		// empty list.
		cursor.close();
		db.close();

		return list;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE SetTvBox (TITULO TEXT, TIPO_RECADO TEXT, DATA NUMBER, UID TEXT, LITA TEXT, UID_CLIENTE TEXT, CLIENTE TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the step from version 2 to 3 is handled; any other version change leaves the table
		// as it is.
		if (oldVersion == 2 && newVersion == 3) {
			db.execSQL("ALTER TABLE SetTvBox ADD COLUMN UID TEXT;");
		}
	}
}
