// Stand-in for LitePal's LitePalSupport: a small working replacement, only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.ModelTable;

import java.lang.reflect.Field;

/** 模型的基类。save()：id 字段 > 0 时更新那一行，否则插入新行并把行号写回 id。 */
public class LitePalSupport {

    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        Class<?> modelClass = getClass();
        String table = ModelTable.ensure(db, modelClass);
        ContentValues values = ModelTable.toValues(this);
        Field idField = ModelTable.idField(modelClass);
        try {
            long id = idField == null ? 0 : ((Number) idField.get(this)).longValue();
            if (id > 0) {
                return db.update(table, values, ModelTable.ID + "=?", new String[]{String.valueOf(id)}) > 0;
            }
            long rowId = db.insert(table, null, values);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(this, (int) rowId);
                } else {
                    idField.set(this, rowId);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            // A reflection failure escapes here as an unchecked exception, whereas LitePal's own
            // save() catches exceptions and returns false.
            throw new RuntimeException(e);
        }
    }
}
