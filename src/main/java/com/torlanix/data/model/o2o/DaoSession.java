package com.torlanix.data.model.o2o;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import app.common.qH;
import app.common.qJ;
import app.common.qK;
import app.common.qL;
import app.common.qM;
import app.common.qz;

public class DaoSession extends qH {

    private final O2OLBSGeoModelDao o2OLBSGeoModelDao;

    private final qM o2OLBSGeoModelDaoConfig;

    public DaoSession(SQLiteDatabase db, qL type,
            Map<Class<? extends qz<?, ?>>, qM> daoConfigMap) {
        super(db);

        // Expects the entry that DaoMaster registers for O2OLBSGeoModelDao.
        o2OLBSGeoModelDaoConfig = new qM(daoConfigMap.get(O2OLBSGeoModelDao.class));
        // set up the identity scope for the requested type
        if (type == qL.None) {
            o2OLBSGeoModelDaoConfig.ʻ = null;
        } else {
            // Only qL.None and qL.Session are accepted. Any other type throws before the DAO is
            // built.
            if (type != qL.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            // Whether ʻ is a qK or a qJ depends only on the config's ᐝ flag.
            if (o2OLBSGeoModelDaoConfig.ᐝ) {
                o2OLBSGeoModelDaoConfig.ʻ = new qK<>();
            } else {
                o2OLBSGeoModelDaoConfig.ʻ = new qJ<>();
            }
        }

        // Built after the scope is set, so the DAO receives the config with ʻ already assigned.
        o2OLBSGeoModelDao = new O2OLBSGeoModelDao(o2OLBSGeoModelDaoConfig, this);

        registerDao(O2OLBSGeoModel.class, o2OLBSGeoModelDao);
    }
    
    public O2OLBSGeoModelDao getO2OLBSGeoModelDao() {
        return o2OLBSGeoModelDao;
    }

}
