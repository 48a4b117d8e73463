/** Stand-in for LitePal's FluentQuery (org.litepal), written for this project: selected columns and a where clause with parameters. */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] mColumns;
    private String[] mWhere;

    FluentQuery(String[] columns) {
        mColumns = columns;
    }

    /** where[0] is the selection, the rest its arguments. */
    public FluentQuery where(String... conditions) {
        mWhere = conditions;
        return this;
    }

    /** Rows as new instances, with only the queried columns filled. */
    public <T> List<T> find(Class<T> model) {
        SQLiteDatabase db = LitePal.open(model);
        Cursor c = db.query(LitePal.table(model), mColumns, mWhere == null ? null : mWhere[0],
                mWhere == null ? null : Arrays.copyOfRange(mWhere, 1, mWhere.length), null, null, null);
        List<T> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                T item = model.newInstance();
                for (Field f : LitePal.columns(model)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(item, read(c, i, f.getType()));
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
            db.close();
        }
        return list;
    }

    /** Reads column i of the cursor as a value of the given field type. */
    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) {
            return c.getString(i);
        } else if (type == int.class) {
            return c.getInt(i);
        } else if (type == long.class) {
            return c.getLong(i);
        } else if (type == boolean.class) {
            return c.getInt(i) != 0;
        } else if (type == double.class) {
            return c.getDouble(i);
        }
        return c.getFloat(i);
    }
}
