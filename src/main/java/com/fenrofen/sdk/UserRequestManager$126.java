package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.TopicDetailBean;

/**
 * Gson type token for a single TopicDetailBean.
 */
class UserRequestManager$126 extends TypeToken<TopicDetailBean> {
    	final UserRequestManager manager;
    	UserRequestManager$126(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
