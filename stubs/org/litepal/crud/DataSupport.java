// Stand-in for the LitePal ORM library: the base of model classes. A model's table is its class's
// simple name; its columns are its plain fields (numbers, booleans, strings), a field holding
// another model is kept as "<model>_id", and a List of models is loaded (eagerly) from the rows
// of that model pointing back at this one. A field named id mirrors the row id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {
	protected long baseObjId;

	public long getBaseObjId() {
		return baseObjId;
	}

	/** The rows of a query made by where(conditions): the SQL condition, then its arguments. */
	public static class ClusterQuery {
		private final String[] mConditions;

		ClusterQuery(String[] conditions) {
			mConditions = conditions;
		}

		public <T> List<T> find(Class<T> modelClass) {
			String[] args = new String[Math.max(0, mConditions.length - 1)];
			System.arraycopy(mConditions, 1, args, 0, args.length);
			return query(modelClass, mConditions.length > 0 ? mConditions[0] : null, args, false);
		}
	}

	public static ClusterQuery where(String... conditions) {
		return new ClusterQuery(conditions);
	}

	public static <T> T find(Class<T> modelClass, long id) {
		return find(modelClass, id, false);
	}

	public static <T> T find(Class<T> modelClass, long id, boolean eager) {
		List<T> rows = query(modelClass, "id = ?", new String[] { String.valueOf(id) }, eager);
		return rows.isEmpty() ? null : rows.get(0);
	}

	public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
		if (ids == null || ids.length == 0) {
			return query(modelClass, null, null, false);
		}
		List<T> rows = new ArrayList<T>();
		for (long id : ids) {
			T row = find(modelClass, id);
			if (row != null) {
				rows.add(row);
			}
		}
		return rows;
	}

	public static int delete(Class<?> modelClass, long id) {
		// Removes only this table's row, unlike LitePal, whose delete also removes the rows of
		// other tables whose foreign key points at the deleted one.
		return LitePal.getDatabase().delete(table(modelClass), "id = ?", new String[] { String.valueOf(id) });
	}

	public boolean save() {
		ContentValues values = values();
		SQLiteDatabase db = LitePal.getDatabase();
		if (baseObjId > 0 && db.update(table(getClass()), values, "id = ?", new String[] { String.valueOf(baseObjId) }) > 0) {
			return true;
		}
		long id = db.insert(table(getClass()), null, values);
		if (id < 0) {
			return false;
		}
		setId(this, id);
		return true;
	}

	public int update(long id) {
		// Writes every kept field, including default and null values, unlike LitePal, whose update
		// skips fields left at their default value unless setToDefault names them.
		return LitePal.getDatabase().update(table(getClass()), values(), "id = ?", new String[] { String.valueOf(id) });
	}

	public int delete() {
		if (baseObjId <= 0) {
			return 0;
		}
		int n = delete(getClass(), baseObjId);
		setId(this, 0);
		return n;
	}

	public static String createTableSql(Class<?> modelClass) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
				.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : fields(modelClass)) {
			sql.append(", ").append(column(f)).append(' ').append(isModel(f.getType()) || isNumber(f.getType()) ? "INTEGER"
					: f.getType() == float.class || f.getType() == double.class || f.getType() == Float.class
							|| f.getType() == Double.class ? "REAL" : "TEXT");
		}
		return sql.append(')').toString();
	}

	private static String table(Class<?> c) {
		return c.getSimpleName().toLowerCase();
	}

	private static boolean isModel(Class<?> type) {
		return DataSupport.class.isAssignableFrom(type);
	}

	private static boolean isNumber(Class<?> t) {
		return t == int.class || t == long.class || t == short.class || t == boolean.class || t == Integer.class
				|| t == Long.class || t == Short.class || t == Boolean.class;
	}

	private static String column(Field f) {
		return isModel(f.getType()) ? table(f.getType()) + "_id" : f.getName();
	}

	/** The fields kept in columns: plain values and the models this one points at. */
	private static List<Field> fields(Class<?> c) {
		List<Field> fields = new ArrayList<Field>();
		for (; c != null && c != DataSupport.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				Class<?> t = f.getType();
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getName().equals("id")
						|| !(t.isPrimitive() || isModel(t) || t == String.class || Number.class.isAssignableFrom(t)
								|| t == Boolean.class)) {
					continue;
				}
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	private ContentValues values() {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(getClass())) {
				Object v = f.get(this);
				if (v instanceof DataSupport) {
					values.put(column(f), ((DataSupport) v).baseObjId);
				} else if (v instanceof Boolean) {
					values.put(column(f), (Boolean) v ? 1 : 0);
				} else if (v == null) {
					values.putNull(column(f));
				} else {
					values.put(column(f), v.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static void setId(Object model, long id) {
		((DataSupport) model).baseObjId = id;
		for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField("id");
				f.setAccessible(true);
				if (f.getType() == long.class) {
					f.setLong(model, id);
				} else if (f.getType() == int.class) {
					f.setInt(model, (int) id);
				}
				return;
			} catch (Exception e) {
				// no id field in this class
			}
		}
	}

	private static <T> List<T> query(Class<T> modelClass, String where, String[] args, boolean eager) {
		List<T> rows = new ArrayList<T>();
		Cursor cursor = LitePal.getDatabase().query(table(modelClass), null, where, args, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				T model = modelClass.newInstance();
				setId(model, cursor.getLong(cursor.getColumnIndex("id")));
				for (Field f : fields(modelClass)) {
					int i = cursor.getColumnIndex(column(f));
					if (i >= 0 && !cursor.isNull(i)) {
						set(model, f, cursor, i);
					}
				}
				if (eager) {
					loadChildren(model);
				}
				rows.add(model);
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + modelClass.getName(), e);
		} finally {
			cursor.close();
		}
		return rows;
	}

	private static void set(Object model, Field f, Cursor c, int i) throws Exception {
		Class<?> t = f.getType();
		if (isModel(t)) {
			// Loads the model this row points at through find even on a lazy query, unlike
			// LitePal, which fills associated fields only when the query is eager.
			f.set(model, find(t, c.getLong(i)));
		} else if (t == int.class || t == Integer.class) {
			f.set(model, c.getInt(i));
		} else if (t == long.class || t == Long.class) {
			f.set(model, c.getLong(i));
		} else if (t == short.class || t == Short.class) {
			f.set(model, c.getShort(i));
		} else if (t == boolean.class || t == Boolean.class) {
			f.set(model, c.getInt(i) != 0);
		} else if (t == float.class || t == Float.class) {
			f.set(model, c.getFloat(i));
		} else if (t == double.class || t == Double.class) {
			f.set(model, c.getDouble(i));
		} else {
			f.set(model, c.getString(i));
		}
	}

	/** Fills each List field of models with the rows of that model that point at this one. */
	private static void loadChildren(Object model) throws Exception {
		for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (List.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType) {
					Object arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
					if (arg instanceof Class && isModel((Class<?>) arg)) {
						f.setAccessible(true);
						f.set(model, query((Class<?>) arg, table(model.getClass()) + "_id = ?",
								new String[] { String.valueOf(((DataSupport) model).baseObjId) }, false));
					}
				}
			}
		}
	}
}
