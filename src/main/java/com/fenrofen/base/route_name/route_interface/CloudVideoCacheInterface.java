package com.fenrofen.base.route_name.route_interface;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Lets base code clean the cloud video cache without depending on the app module.
 */
public interface CloudVideoCacheInterface extends IProvider {
    void deleteAllCache();
    void deleteCacheAfter7Days();
}
