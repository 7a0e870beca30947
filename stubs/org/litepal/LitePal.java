// Stand-in for the LitePal ORM library: keeps model classes (subclasses of DataSupport) in an
// SQLite database of the app, a table a class, a column a plain field.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.DataSupport;

import java.util.List;

public class LitePal {
	private static SQLiteOpenHelper sHelper;

	/** Opens (making when missing) the database, file dbName.db, and a table for each named model class. */
	public static synchronized void init(Context context, final List<String> classNames, String dbName, int version) {
		if (sHelper != null) {
			return;
		}
		sHelper = new SQLiteOpenHelper(context, dbName.endsWith(".db") ? dbName : dbName + ".db", null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String name : classNames) {
					try {
						db.execSQL(DataSupport.createTableSql(Class.forName(name)));
					} catch (ClassNotFoundException e) {
						throw new IllegalArgumentException("no model class " + name, e);
					}
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static synchronized SQLiteDatabase getDatabase() {
		if (sHelper == null) {
			throw new IllegalStateException("LitePal.init was not called");
		}
		return sHelper.getWritableDatabase();
	}

	public static synchronized void release() {
		if (sHelper != null) {
			sHelper.close();
			sHelper = null;
		}
	}
}
