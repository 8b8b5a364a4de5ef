/*
 * FrameLayout whose click action comes only from a JSON string in the first attribute of its
 * ClickIntentLayout styleable, parsed into IntentData when the view is inflated from XML.
 * handleIntent checks the fields its intent_type needs and installs a listener that opens
 * CommonWebViewActivity ("web"), an ARouter path ("ARouter") or a reflected method ("function").
 * Missing or bad config leaves the view with no click action. The public setOnClickListener
 * throws, so code cannot replace the XML choice.
 */
package com.dormelin.weeye.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.fenrofen.base.util.ARouterUtil;
import com.dormelin.weeye.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClickIntentLayout extends FrameLayout {
    private static final String TAG = ClickIntentLayout.class.getSimpleName();
    private static final boolean DEBUG = false;

    private static final String INTENT_TYPE_WEB = "web";
    private static final String INTENT_TYPE_AROUTER = "ARouter";
    private static final String INTENT_TYPE_FUNC = "function";

    /**
     * Instances created in code read no attributes, so they never get a click action.
     */
    public ClickIntentLayout(@NonNull Context context) {
        super(context);
    }

    public ClickIntentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickIntentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ClickIntentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClickIntentLayout, defStyleAttr, defStyleRes);
        // Example value: {"intent_type":"ARouter","route":"/a/b"}. Any parse exception is caught,
        // so inflation goes on and recycle still runs.
        String intentDataStr = array.getString(0);
        try {
            IntentData intentData = JSON.parseObject(intentDataStr, IntentData.class);
            handleIntent(context, intentData);
        } catch (Exception e) {
            attrLogE(e.getMessage());
        }
        array.recycle();
    }

    private void handleIntent(Context context, IntentData intentData) {
        if (intentData == null) {
            return;
        }
        if (TextUtils.equals(intentData.intentType, INTENT_TYPE_WEB)) {
            if (intentData.web == null) {
                attrLogE("'web' is null");
                return;
            }
            if (TextUtils.isEmpty(intentData.web.file)) {
                attrLogE("'web:file' is null");
                return;
            }
            String tempTitle = null;
            if (!TextUtils.isEmpty(intentData.web.title)) {
                // Title may be a string resource name or literal text
                int resId = getResources().getIdentifier(intentData.web.title, "string", context.getPackageName());
                // A result of 0 means no string resource has that name, so the title text is shown
                // as written.
                if (resId != 0) {
                    tempTitle = context.getString(resId);
                } else {
                    tempTitle = intentData.web.title;
                }
            }
            // Copied into a final local so the lambda can capture it.
            final String title = tempTitle;
            setIntentOnClickListener(v -> {
                CommonWebViewActivity.createWebView(context, intentData.web.file, title, intentData.web.type);
            });
        } else if (TextUtils.equals(intentData.intentType, INTENT_TYPE_AROUTER)) {
            if (TextUtils.isEmpty(intentData.route)) {
                attrLogE("'web' is null");
                return;
            }
            setIntentOnClickListener(v -> {
                ARouterUtil.goActivity(intentData.route);
            });
        } else if (TextUtils.equals(intentData.intentType, INTENT_TYPE_FUNC)) {
            if (intentData.function == null) {
                attrLogE("'func' is null");
                return;
            }
            if (TextUtils.isEmpty(intentData.function.functionObjCls)) {
                attrLogE("'func:functionObjCls' is null");
                return;
            }
            if (TextUtils.isEmpty(intentData.function.functionStaticObj)) {
                attrLogE("'func:functionStaticObj' is null");
                return;
            }
            if (TextUtils.isEmpty(intentData.function.functionName)) {
                attrLogE("'func:functionName' is null");
                return;
            }
            String errorMsg = null;
            Class objCls = null;
            Field objField = null;
            Method method = null;
            try {
                // All lookups run once, at inflation. getDeclaredField and getDeclaredMethod only
                // find members declared on that class itself, and the method must take exactly one
                // String.
                objCls = Class.forName(intentData.function.functionObjCls);
                objField = objCls.getDeclaredField(intentData.function.functionStaticObj);
                objField.setAccessible(true);
                method = objCls.getDeclaredMethod(intentData.function.functionName, String.class);
                method.setAccessible(true);
            } catch (ClassNotFoundException | NoSuchFieldException | NoSuchMethodException e) {
                errorMsg = e.getMessage();
            }

            Class finalObjCls = objCls;
            // A failed lookup leaves at least one of the three null, so no listener is installed.
            if (finalObjCls == null || objField == null || method == null) {
                attrLogE("'func: config error'... " + errorMsg);
                return;
            }
            Method finalMethod = method;
            Field finalObjField = objField;
            setIntentOnClickListener(v -> {
                try {
                    // The field is read at every click rather than at inflation, so it may be
                    // assigned later; for a static field the Class passed as the target is
                    // ignored.
                    Object obj = finalObjField.get(finalObjCls);
                    if(obj != null) {
                        // functionParams is passed as the single String argument and is null when
                        // "params" is absent.
                        finalMethod.invoke(obj, intentData.function.functionParams);
                    }else{
                        attrLogE("'func:functionObj' is null");
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    attrLogE("'func: error '... " + e.getMessage());
                }
            });
        } else {
            attrLogE("'intentType' not support. [web or ARouter or fun]");
        }
    }

    private void setIntentOnClickListener(OnClickListener listener) {
        // Calls FrameLayout's method directly, bypassing the throwing override below.
        super.setOnClickListener(listener);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        throw new UnsupportedOperationException("config in xml");
    }


    /**
     * JSON shape: intent_type picks the branch. "web" needs web.file, with title and type
     * optional; "ARouter" needs route; "function" needs cls, obj and func inside a "function"
     * object.
     */
    public static class IntentData {
        @JSONField(name = "intent_type")
        public String intentType;
        public String route;
        public Web web;
        public Function function;

        public static class Web {
            public String title;
            public String file;
            public int type;
        }

        public static class Function {
            @JSONField(name = "cls")
            public String functionObjCls;
            @JSONField(name = "obj")
            public String functionStaticObj;
            @JSONField(name = "func")
            public String functionName;
            @JSONField(name = "params")
            public String functionParams;
        }
    }

    private void attrLogE(String msg) {
    }
}
