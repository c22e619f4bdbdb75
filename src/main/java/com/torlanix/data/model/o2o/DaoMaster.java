/*
 * greenDAO master for schema version 3 with one DAO, O2OLBSGeoModelDao. The constructor registers
 * that DAO class so its config is in daoConfigMap, which newSession passes to DaoSession.
 * OpenHelper creates the table when a database is first made, and DevOpenHelper drops and
 * recreates it on upgrade, losing stored rows.
 */
package com.torlanix.data.model.o2o;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the stored version, so raising it triggers onUpgrade on
     * existing databases.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        O2OLBSGeoModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        O2OLBSGeoModelDao.dropTable(db, ifExists);
    }

    /**
     * onUpgrade is left to subclasses such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Passing false omits IF NOT EXISTS. That is safe here because SQLiteOpenHelper calls
            // onCreate only for a new database.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Passing true lets the drop succeed even when the table is missing.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registering in the constructor guarantees the DAO config is in the map before any
        // newSession reads it.
        registerDaoClass(O2OLBSGeoModelDao.class);
    }

    public DaoSession newSession() {
        // Sessions made here always pass IdentityScopeType.Session, so DaoSession takes its
        // identity-scope branch.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * DaoSession accepts only IdentityScopeType.None and Session. Any other type throws
     * IllegalArgumentException.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
