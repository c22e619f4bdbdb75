/*
 * Tests the greenDAO-generated storage of geo points in the SQLite database o2o-db. One test
 * covers insert, load, a latitude query, delete and count. The other checks that
 * DevOpenHelper.onUpgrade leaves the table empty.
 */
package com.torlanix.data.model.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeoStoreTest {

    private SQLiteDatabase open() {
        return new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "o2o-db", null)
                .getWritableDatabase();
    }

    @Test
    public void storesLoadsQueriesAndDeletesRows() {
        O2OLBSGeoModelDao dao = new DaoMaster(open()).newSession().getO2OLBSGeoModelDao();
        // A null id lets the database assign the key, which insert returns.
        O2OLBSGeoModel near = new O2OLBSGeoModel(null, 25.03, 121.56);
        long id = dao.insert(near);
        dao.insert(new O2OLBSGeoModel(null, 22.62, 120.30));

        // assertSame checks that load returns the very object inserted in this session, not a
        // copy.
        assertSame(near, dao.load(id));
        assertEquals(1, dao.queryBuilder()
                .where(O2OLBSGeoModelDao.Properties.Latitude.gt(24.0)).list().size());
        dao.deleteByKey(id);
        assertNull(dao.load(id));
        // Deleting one of the two rows leaves a count of 1.
        assertEquals(1, dao.count());
    }

    @Test
    public void upgradeDropsAndRebuildsTheTable() {
        SQLiteDatabase db = open();
        new DaoMaster(db).newSession().getO2OLBSGeoModelDao()
                .insert(new O2OLBSGeoModel(null, 1.0, 2.0));

        new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "o2o-db", null)
                .onUpgrade(db, 2, DaoMaster.SCHEMA_VERSION);

        assertEquals(0, new DaoMaster(db).newSession().getO2OLBSGeoModelDao().count());
    }
}
