package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.AppUpdateVersion1;

/**
 * Gson type token for a single AppUpdateVersion1.
 */
class UserRequestManager$140 extends TypeToken<AppUpdateVersion1> {
    	final UserRequestManager manager;
    	UserRequestManager$140(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
