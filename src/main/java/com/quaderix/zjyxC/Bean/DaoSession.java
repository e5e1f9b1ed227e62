/*
 * Builds this session's CartBeanDao from the config the DaoMaster registered and exposes it to
 * callers.
 */
package com.quaderix.zjyxC.Bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session holding the DAOs of the schema, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cartBeanDaoConfig;

    private final CartBeanDao cartBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session gets its own identity scope, rather than sharing one with
        // the master's config or with other sessions.
        cartBeanDaoConfig = daoConfigMap.get(CartBeanDao.class).clone();
        cartBeanDaoConfig.initIdentityScope(type);

        cartBeanDao = new CartBeanDao(cartBeanDaoConfig, this);

        // Maps the entity class to its DAO, so the base session's generic entity methods can find
        // it.
        registerDao(CartBean.class, cartBeanDao);
    }

    public CartBeanDao getCartBeanDao() {
        return cartBeanDao;
    }
}
