// Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn.library.greendao): keeps the rows of the
// listed tables while the listener drops and re-creates all tables. Each table is copied to
// <table>_TEMP, re-created, and the columns both versions share are copied back (new NOT NULL
// columns without a default get 0 or '').
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(database, daoClass).tablename);
        }
        for (String table : tables) {
            database.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            if (!columns(database, table).isEmpty()) {
                database.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (String table : tables) {
            List<String> oldColumns = columns(database, table + "_TEMP");
            if (oldColumns.isEmpty()) {
                continue;
            }
            // Shared columns are copied; new NOT NULL columns without a default get 0 or ''.
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            try (Cursor cursor = database.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String column = "\"" + name + "\"";
                    if (oldColumns.contains(name)) {
                        into.add(column);
                        from.add(column);
                    } else if (cursor.getInt(cursor.getColumnIndex("notnull")) == 1
                            && cursor.isNull(cursor.getColumnIndex("dflt_value"))) {
                        String type = cursor.getString(cursor.getColumnIndex("type")).toUpperCase();
                        into.add(column);
                        from.add(type.contains("INT") || type.contains("REAL") || type.contains("FLOA")
                                || type.contains("DOUB") || type.contains("NUM") ? "0" : "''");
                    }
                }
            }
            if (!into.isEmpty()) {
                database.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", into) + ") SELECT "
                        + TextUtils.join(",", from) + " FROM \"" + table + "_TEMP\"");
            }
            database.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return columns;
    }
}
