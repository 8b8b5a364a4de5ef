package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;

import java.util.ArrayList;

/**
 * Captures ArrayList<DevicesWithNewestMsg> so Gson can rebuild the element type.
 */
class UserRequestManager$139 extends TypeToken<ArrayList<DevicesWithNewestMsg>> {
    	final UserRequestManager manager;
    	UserRequestManager$139(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
