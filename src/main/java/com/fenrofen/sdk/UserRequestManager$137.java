package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.FamilyShareMsg;

import java.util.List;

/**
 * Captures List<FamilyShareMsg> so Gson can rebuild the element type.
 */
class UserRequestManager$137 extends TypeToken<List<FamilyShareMsg>> {
    	final UserRequestManager manager;
    	UserRequestManager$137(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
