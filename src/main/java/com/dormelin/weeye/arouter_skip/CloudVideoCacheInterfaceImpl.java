/*
 * Exposes video cache cleanup to other modules under the /app/cloud/video/cache/delete route.
 */
package com.dormelin.weeye.arouter_skip;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import com.fenrofen.base.route_name.route_interface.CloudVideoCacheInterface;
import com.dormelin.weeye.utils.CloudVideoCacheUtil;

@Route(path = "/app/cloud/video/cache/delete")
public class CloudVideoCacheInterfaceImpl implements CloudVideoCacheInterface {
    @Override
    public void init(Context context) {

    }

    @Override
    public void deleteAllCache() {
    }

    @Override
    public void deleteCacheAfter7Days() {
        // Delegates entirely to CloudVideoCacheUtil and keeps no checks or state of its own.
        CloudVideoCacheUtil.deleteVideoCacheAfter7Days();
    }
}
