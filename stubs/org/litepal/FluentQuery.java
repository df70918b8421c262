// Stand-in for LitePal's FluentQuery: a small working replacement, only the members this app calls.
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** LitePal.where / LitePal.order 得到的查询。 */
public class FluentQuery {

    String whereClause;
    String[] whereArgs;
    String orderBy;

    FluentQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ModelTable.ensure(db, modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, whereClause, whereArgs, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                result.add(ModelTable.fromCursor(cursor, modelClass));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
