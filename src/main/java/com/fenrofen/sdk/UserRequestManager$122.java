package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.CustomerMessage;

import java.util.List;

/**
 * Captures the generic type List<CustomerMessage> for Gson, which erasure would otherwise lose.
 */
class UserRequestManager$122 extends TypeToken<List<CustomerMessage>> {
    	final UserRequestManager manager;
    	UserRequestManager$122(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
