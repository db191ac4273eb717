/*
 * Stand-in for LitePal's model base class (see org.litepal.LitePal): saves a model as a new row
 * and deletes it again by the row id it got.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Every call inserts a new row in this stub, whereas LitePal's save updates the row of a
        // model that was already saved.
        long id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values);
        if (id > 0) {
            assignId(id);
        }
        return id > 0;
    }

    public int delete() {
        int deleted = LitePal.deleteAll(getClass(), "id = ?", String.valueOf(baseObjId));
        baseObjId = 0;
        return deleted;
    }

    /** Keeps the row id, and fills it into the model's own id field where it has one. */
    public void assignId(long id) {
        baseObjId = id;
        try {
            Field field = getClass().getDeclaredField("id");
            field.setAccessible(true);
            if (field.getType() == int.class) {
                field.setInt(this, (int) id);
            } else {
                field.setLong(this, id);
            }
        } catch (NoSuchFieldException ignored) {
            // the model keeps no id of its own
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
