/*
 * Stand-in for LitePal, which no package registry serves: a small object store over
 * android.database.sqlite. Each model class gets a table of its own name, created when first
 * needed, with an "id" key and a column for each of its instance fields. Conditions are a where
 * clause followed by its values, which are bound as parameters.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        // The database file name is fixed here, whereas LitePal reads it from its litepal.xml
        // configuration.
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        tables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), clause(conditions), values(conditions));
    }

    static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    static String[] values(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The stored fields of a model: its own instance fields but the id, which is the key. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                    && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static SQLiteDatabase database(Class<?> modelClass) {
        // Here a table is made the first time its class is used, whereas LitePal builds tables for
        // the classes listed in litepal.xml.
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> type = field.getType();
                String sqlType = type == String.class ? "TEXT" : type == float.class || type == double.class ? "REAL" : "INTEGER";
                sql.append(", ").append(field.getName()).append(' ').append(sqlType);
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }
}
