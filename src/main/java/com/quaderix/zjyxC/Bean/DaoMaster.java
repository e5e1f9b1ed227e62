/*
 * Sets up the greenDAO schema for the local cart table. A DaoMaster wraps an open SQLiteDatabase,
 * registers CartBeanDao so that its config enters daoConfigMap, and hands that map to each
 * DaoSession it creates. The OpenHelper subclasses decide what happens when the database file is
 * first created or when its stored version differs from SCHEMA_VERSION. A new table has to be
 * added in four places together: createAllTables, dropAllTables, the constructor's registration
 * and DaoSession.
 */
package com.quaderix.zjyxC.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1), in the form greenDAO generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the helper and the master; raising it makes DevOpenHelper drop and recreate
     * the tables on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        CartBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CartBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Without this registration, DaoSession would find no config for CartBeanDao and fail when
        // cloning it.
        registerDaoClass(CartBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means no IF NOT EXISTS clause, which holds because this runs only when the
            // database is first created.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing when the table is absent. The table comes back
            // empty, so every stored cart row is lost, for example when going from version 1 to 2.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
