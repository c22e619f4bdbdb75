package com.torlanix.data.model.o2o;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeLong;
import de.greenrobot.dao.identityscope.IdentityScopeObject;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final O2OLBSGeoModelDao o2OLBSGeoModelDao;

    private final DaoConfig o2OLBSGeoModelDaoConfig;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Expects the entry that DaoMaster registers for O2OLBSGeoModelDao.
        o2OLBSGeoModelDaoConfig = new DaoConfig(daoConfigMap.get(O2OLBSGeoModelDao.class));
        // set up the identity scope for the requested type
        if (type == IdentityScopeType.None) {
            o2OLBSGeoModelDaoConfig.setIdentityScope(null);
        } else {
            // Only IdentityScopeType.None and IdentityScopeType.Session are accepted. Any other type throws before the DAO is
            // built.
            if (type != IdentityScopeType.Session) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            }
            // Whether the scope is long- or object-keyed depends only on the config's keyIsNumeric.
            if (o2OLBSGeoModelDaoConfig.keyIsNumeric) {
                o2OLBSGeoModelDaoConfig.setIdentityScope(new IdentityScopeLong<>());
            } else {
                o2OLBSGeoModelDaoConfig.setIdentityScope(new IdentityScopeObject<>());
            }
        }

        // Built after the scope is set, so the DAO receives the config with its scope already assigned.
        o2OLBSGeoModelDao = new O2OLBSGeoModelDao(o2OLBSGeoModelDaoConfig, this);

        registerDao(O2OLBSGeoModel.class, o2OLBSGeoModelDao);
    }
    
    public O2OLBSGeoModelDao getO2OLBSGeoModelDao() {
        return o2OLBSGeoModelDao;
    }

}
