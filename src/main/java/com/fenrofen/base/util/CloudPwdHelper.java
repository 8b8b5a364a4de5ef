package com.fenrofen.base.util;

import com.alibaba.fastjson.JSON;
import com.fenrofen.sdk.utils.MMKVUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Every video password a device has had: cloud pictures and videos stay encrypted with the
 * password of the time they were made, so all of them are tried when decrypting.
 */
public class CloudPwdHelper {
    private static final String KEY = "cloud_pwd_";

    public static synchronized void savePwd(String sn, String pwd) {
        Set<String> all = getAllPwd(sn);
        if (all.add(pwd)) {
            MMKVUtil.setData(KEY + sn, JSON.toJSONString(all));
        }
    }

    public static synchronized Set<String> getAllPwd(String sn) {
        String json = MMKVUtil.getData(KEY + sn);
        Set<String> all = new LinkedHashSet<>();
        if (!AppUtil.isNull(json)) {
            List<String> list = JSON.parseArray(json, String.class);
            all.addAll(list);
        }
        return all;
    }
}
