// Stand-in for LitePal's LitePal entry class: a small working replacement, only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 数据存在应用的 SQLite 文件 litepal.db 里；每个模型类一张表，第一次用到时建表。 */
public class LitePal {

    private static final String DB_NAME = "litepal.db";
    private static final int DB_VERSION = 1;

    private static Context appContext;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null) {
            helper.close();
        }
        ModelTable.reset();
        helper = new SQLiteOpenHelper(appContext, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // 表在第一次用到模型类时创建
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase();
    }

    /** 打开的数据库；未 initialize 时抛出 IllegalStateException。 */
    public static SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    /** conditions[0] 为带 ? 的 where 子句，其余为参数。 */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        if (conditions != null && conditions.length > 0) {
            query.whereClause = conditions[0];
            String[] args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
            query.whereArgs = args;
        }
        return query;
    }

    public static FluentQuery order(String column) {
        FluentQuery query = new FluentQuery();
        query.orderBy = column;
        return query;
    }
}
