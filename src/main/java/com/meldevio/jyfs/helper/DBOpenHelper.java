/*
 * Opens the app database through the DaoMaster helper. On a schema version change it hands the
 * upgrade to MigrationHelper, which drops and recreates the schema through the two DaoMaster
 * callbacks while migrating the SearchHistoryEntityDao table.
 */
package com.meldevio.jyfs.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.meldevio.jyfs.entity.db.DaoMaster;
import com.meldevio.jyfs.entity.db.SearchHistoryEntityDao;

import org.greenrobot.greendao.database.Database;

public class DBOpenHelper extends DaoMaster.OpenHelper {

    public DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // The listener delegates table creation and removal to DaoMaster, so the rebuilt schema
        // matches the current entity definitions. ifNotExists and ifExists are passed through
        // unchanged.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, SearchHistoryEntityDao.class);
    }
}
