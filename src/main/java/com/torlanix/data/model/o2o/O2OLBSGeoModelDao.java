/*
 * Maps O2OLBSGeoModel to one SQLite table through greenDAO. createTable and dropTable manage the
 * schema, and bindValues copies an entity into the library's insert or update statement.
 * readEntity rebuilds entities from cursor columns starting at an offset, and updateKeyAfterInsert
 * writes the new row id back. The column order _id, LATITUDE, LONGITUDE must match in the
 * Properties ordinals, the CREATE statement, the bind indexes (1 to 3) and the cursor offsets
 * (offset to offset + 2).
 */
package com.torlanix.data.model.o2o;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table O2_OLBSGEO_MODEL.
 */
public class O2OLBSGeoModelDao extends AbstractDao<O2OLBSGeoModel, Long> {

    public static final String TABLENAME = "O2_OLBSGEO_MODEL";

    /** Properties of entity O2OLBSGeoModel; read by DaoConfig. */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag mark id as the key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
    }

    public O2OLBSGeoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the call can run on a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so a row inserted without an id
        // gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' ("
                + "'_id' INTEGER PRIMARY KEY ,"
                + "'LATITUDE' REAL,"
                + "'LONGITUDE' REAL);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, O2OLBSGeoModel entity) {
        // The statement is reused from row to row, so clearing stops a null field from keeping the
        // previous entity's value; unbound parameters are stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1; leaving a null id unbound lets SQLite pick the rowid.
            stmt.bindLong(1, id);
        }
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(2, latitude);
        }
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(3, longitude);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; a NULL column gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected O2OLBSGeoModel readEntity(Cursor cursor, int offset) {
        O2OLBSGeoModel entity = new O2OLBSGeoModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, O2OLBSGeoModel entity, int offset) {
        // E.g. offset 0 reads _id, LATITUDE and LONGITUDE from columns 0, 1 and 2, keeping NULL
        // columns as null fields.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(O2OLBSGeoModel entity, long rowId) {
        // E.g. inserting an entity with a null id that SQLite stores as row 7 sets the entity's id
        // to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(O2OLBSGeoModel entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the DAO update rows found by their key.
        return true;
    }
}
