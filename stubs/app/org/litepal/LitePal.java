/*
 * Replacement (stubs/app) for the LitePal ORM, which no registry here serves: only the calls the
 * app makes, on Android's SQLite. A model class is a LitePalSupport subclass whose String, int,
 * long and boolean fields are the columns of a table named after the class.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        if (helper != null) helper.close();
        created.clear();
        // The database name and version are fixed, and onCreate and onUpgrade do nothing, because
        // tables are made on first use in database(). LitePal takes these settings from
        // litepal.xml and creates or upgrades tables from them.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : columns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName().toLowerCase());
                    Class<?> type = field.getType();
                    if (type == String.class) field.set(model, cursor.getString(index));
                    else if (type == int.class) field.setInt(model, cursor.getInt(index));
                    else if (type == long.class) field.setLong(model, cursor.getLong(index));
                    else field.setBoolean(model, cursor.getInt(index) != 0);
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** conditions: a where clause, then its arguments, e.g. ("name=?", "Bedroom AC"). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(table(modelClass), where(conditions), args(conditions));
    }

    public static long insert(LitePalSupport model) {
        return database(model.getClass()).insert(table(model.getClass()), null, values(model, false));
    }

    public static int update(LitePalSupport model, String... conditions) {
        return database(model.getClass()).update(table(model.getClass()), values(model, true), where(conditions), args(conditions));
    }

    static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** setOnly: only the fields the model has a value for, as an update changes only those. */
    private static ContentValues values(LitePalSupport model, boolean setOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String column = field.getName().toLowerCase();
                if (value == null) {
                    // Primitive fields are never null, so an update also writes 0 and false.
                    // LitePal skips fields that hold default values unless setToDefault names
                    // them.
                    if (!setOnly) values.putNull(column);
                }
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            Class<?> type = field.getType();
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            // Only these four types become columns, and a field of any other type, such as double
            // or Date, is neither stored nor read, unlike in LitePal.
            if (type == String.class || type == int.class || type == long.class || type == boolean.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName().toLowerCase())
                        .append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
