package com.fenrofen.sdk;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.TopicMsgListBean;

import java.util.List;

/**
 * Captures List<TopicMsgListBean> so Gson can rebuild the element type.
 */
class UserRequestManager$124 extends TypeToken<List<TopicMsgListBean>> {
    	final UserRequestManager manager;
    	UserRequestManager$124(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }
