package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.ShareUserInfo;

import java.util.ArrayList;

/**
 * Captures ArrayList<ShareUserInfo> so Gson can rebuild the element type.
 */
class UserRequestManager$138 extends TypeToken<ArrayList<ShareUserInfo>> {
    	final UserRequestManager manager;
    	UserRequestManager$138(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
