/** Stand-in for LitePal (org.litepal), written for this project: one SQLite table per model class in litepal.db. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    public static <T> List<T> findAll(Class<T> model) {
        return new FluentQuery(null).find(model);
    }

    public static FluentQuery select(String... columns) {
        return new FluentQuery(columns);
    }

    /** Table of a model class: its simple name in lower case. */
    public static String table(Class<?> model) {
        return model.getSimpleName().toLowerCase();
    }

    /** SQL type of a field type, or null when such fields are not stored. */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == boolean.class) {
            return "INTEGER";
        }
        // Boxed numbers and Date fields are skipped here; LitePal stores them.
        return type == double.class || type == float.class ? "REAL" : null;
    }

    /** The stored fields: the class's declared non-static fields of a supported type. */
    public static List<Field> columns(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field f : model.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && sqlType(f.getType()) != null) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /** Opens the database of the current Application and makes the model's table if needed. */
    public static SQLiteDatabase open(Class<?> model) {
        SQLiteDatabase db = LitePalApplication.getContext()
                .openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(model))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(model)) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        // An existing table never gains columns for new fields, unlike with LitePal's upgrades.
        db.execSQL(sql.append(')').toString());
        return db;
    }
}
