/** Stand-in for LitePal's LitePalSupport (org.litepal), written for this project: models that save themselves as a row. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** Inserts this object's fields as a new row; true on success. */
    public boolean save() {
        // Always inserts; LitePal updates an already-saved object and returns false on errors,
        // never throwing.
        SQLiteDatabase db = LitePal.open(getClass());
        try {
            ContentValues values = new ContentValues();
            for (Field f : LitePal.columns(getClass())) {
                put(values, f.getName(), f.get(this));
            }
            return db.insert(LitePal.table(getClass()), null, values) != -1;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.close();
        }
    }

    /** Puts a value with the overload of its type: those that LitePal.sqlType stores. */
    private static void put(ContentValues values, String key, Object value) {
        if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else {
            values.put(key, (String) value);
        }
    }
}
