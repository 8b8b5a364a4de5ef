package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.CustomerMessage;

import java.util.List;

/**
 * Captures List<CustomerMessage> so Gson can rebuild the element type.
 */
class UserRequestManager$123 extends TypeToken<List<CustomerMessage>> {
    	final UserRequestManager manager;
    	UserRequestManager$123(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
