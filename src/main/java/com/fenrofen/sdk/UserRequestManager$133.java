package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.TopicCanBean;

/**
 * Gson type token for a single TopicCanBean.
 */
class UserRequestManager$133 extends TypeToken<TopicCanBean> {
    	final UserRequestManager manager;
    	UserRequestManager$133(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
