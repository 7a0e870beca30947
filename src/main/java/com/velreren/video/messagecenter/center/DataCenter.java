/*
 * Stores pushed messages in a SQLite table, one row per insert, holding its platform, file id,
 * read flag, time and the whole message as JSON text. insert writes on the caller's thread. query,
 * updateUnreadMessage, delete and clear run on a single-thread executor in the order submitted,
 * and each reads back the platform's total and messages for its callback. The helper is shared and
 * is rebuilt when a different application context asks for it.
 */
package com.velreren.video.messagecenter.center;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.velreren.video.AppContext;
import com.velreren.video.messagecenter.center.config.MessageCenterConfig;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.config.enumeration.Column;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.messagecenter.center.model.MessageData;
import com.velreren.video.messagecenter.datasource.IDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The message center: keeps the pushed messages of each platform in a database, newest first, with
 * their read state. Requests run one after another on a worker thread and answer through their
 * callback there.
 */
public class DataCenter {
	private static final DataCenter sInstance = new DataCenter();
	private static final String TABLE = "message";
	/**
	 * With one thread, queued requests never overlap, and a later request sees the changes of
	 * earlier ones.
	 */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	private SQLiteOpenHelper helper;
	private Context helperContext;

	public static DataCenter get() {
		return sInstance;
	}

	public IDataSource getDataSource() {
		return MessageCenterConfig.getMessageCenterProperty().getDataSource();
	}

	/**
	 * Synchronized because insert calls this on callers' threads while requests call it on the
	 * worker.
	 */
	private synchronized SQLiteDatabase db(Context context) {
		// The helper is built on first use or when another application context is passed. The same
		// context keeps the open helper.
		if (helper == null || helperContext != context.getApplicationContext()) {
			helperContext = context.getApplicationContext();
			helper = new SQLiteOpenHelper(helperContext, "message_center.db", null, 1) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					// This runs when the database file is first created. The file id and read
					// column names come from the Column enum's text.
					db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, platform INTEGER, "
							+ Column.File_ID + " TEXT, " + Column.ISREAD + " INTEGER, time INTEGER, body TEXT)");
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				}
			};
		}
		// This call opens or creates the file, so the first request may do disk work.
		return helper.getWritableDatabase();
	}

	/** The database of the application that stored the last message, else of the app's context. */
	private SQLiteDatabase db() {
		return db(helperContext != null ? helperContext : AppContext.getInstance().getContext());
	}

	/** Stores a new message of the platform (Platform.getValue()). */
	public void insert(Context context, int platform, CloudMessage message) {
		ContentValues values = new ContentValues();
		values.put("platform", platform);
		values.put(Column.File_ID.toString(), message.file_id);
		// Stored as 1 or 0 so that the unread count can filter on 0.
		values.put(Column.ISREAD.toString(), message.isRead ? 1 : 0);
		values.put("time", message.time);
		// The body keeps the read flag from insert time, so read() takes the flag from the column
		// instead, and later mark-read updates show.
		values.put("body", JSON.toJSONString(message));
		db(context).insert(TABLE, null, values);
	}

	public int getAllMessageSize(Platform platform) {
		// queryNumEntries returns a long, which is narrowed to int.
		return (int) DatabaseUtils.queryNumEntries(db(), TABLE, "platform = ?",
				new String[] { String.valueOf(platform.getValue()) });
	}

	public int getUnreadMessagesCount() {
		// Counts unread rows of every platform, not just one.
		return (int) DatabaseUtils.queryNumEntries(db(), TABLE, Column.ISREAD + " = 0", null);
	}

	private List<CloudMessage> read(Platform platform, int offset, int count) {
		List<CloudMessage> list = new ArrayList<CloudMessage>();
		// Newest time comes first, and rows with equal time put the later insert first. The limit
		// text offset,count is SQLite's skip-then-take form, for example 20,10.
		Cursor cursor = db().query(TABLE, new String[] { "body", Column.ISREAD.toString() }, "platform = ?",
				new String[] { String.valueOf(platform.getValue()) }, null, null, "time DESC, _id DESC", offset + "," + count);
		while (cursor.moveToNext()) {
			CloudMessage message = JSON.parseObject(cursor.getString(0), CloudMessage.class);
			message.isRead = cursor.getInt(1) != 0;
			list.add(message);
		}
		cursor.close();
		return list;
	}

	/**
	 * Page page (from 1) of pageSize messages, with the platform's total. The time of the answer, in
	 * seconds, is what the messages' expiry is measured against.
	 */
	public void query(final Platform platform, final int page, final int pageSize, final IDataCallback callback) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				MessageCenterConfig.setSystemTime(System.currentTimeMillis() / 1000);
				// Page numbers below 1 are treated as 1. Page 3 with pageSize 10 gives offset 20,
				// so rows 21 to 30.
				List<CloudMessage> list = read(platform, (Math.max(page, 1) - 1) * pageSize, pageSize);
				callback.onResult(Action.QUERY, true, new MessageData(getAllMessageSize(platform), list));
			}
		});
	}

	/** Marks the message read. */
	public void updateUnreadMessage(final Platform platform, final CloudMessage message, final IDataCallback callback) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				ContentValues values = new ContentValues();
				values.put(Column.ISREAD.toString(), 1);
				// Matches platform and file id together, so every row with that pair is marked.
				// done means at least one row changed.
				boolean done = db().update(TABLE, values, "platform = ? AND " + Column.File_ID + " = ?",
						new String[] { String.valueOf(platform.getValue()), message.file_id }) > 0;
				if (done) {
					// The caller's object is changed only when the database changed.
					message.isRead = true;
				}
				// A limit of Integer.MAX_VALUE returns all of the platform's messages, not a page.
				callback.onResult(Action.CHANGED, done, new MessageData(getAllMessageSize(platform), read(platform, 0, Integer.MAX_VALUE)));
			}
		});
	}

	public void delete(final Platform platform, final CloudMessage message, final IDataCallback callback) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				// Uses the same match as updateUnreadMessage. The result is false when no row on
				// that platform had the file id.
				boolean done = db().delete(TABLE, "platform = ? AND " + Column.File_ID + " = ?",
						new String[] { String.valueOf(platform.getValue()), message.file_id }) > 0;
				callback.onResult(Action.DELETE, done, new MessageData(getAllMessageSize(platform), read(platform, 0, Integer.MAX_VALUE)));
			}
		});
	}

	/** Deletes all messages of the platform. */
	public void clear(final Platform platform, final IDataCallback callback) {
		worker.execute(new Runnable() {
			@Override
			public void run() {
				db().delete(TABLE, "platform = ?", new String[] { String.valueOf(platform.getValue()) });
				// Always reports success, and the data then shows a total of 0 and an empty list.
				callback.onResult(Action.CLEAR, true, new MessageData(getAllMessageSize(platform), read(platform, 0, Integer.MAX_VALUE)));
			}
		});
	}
}
