package com.fenrofen.scene.util;

import android.content.Context;

import com.fenrofen.scene.R;
import com.fenrofen.sdk.scene.bean.SceneCondition;
import com.fenrofen.sdk.scene.bean.SceneTask;

import java.text.DateFormatSymbols;
import java.util.List;
import java.util.Map;

/** Texts of scenes: repeat days, a timer condition's time and days, a new scene's name. */
public class StringUtils {

    /** Repeat days (seven '0'/'1', Sunday first) as text: every day, once, or the short day names. */
    public static String getWeeks(Context context, String loops) {
        if ("1111111".equals(loops)) {
            return context.getString(R.string.scene_every_day);
        }
        if (loops == null || !loops.contains("1")) {
            return context.getString(R.string.scene_once);
        }
        String[] days = new DateFormatSymbols().getShortWeekdays();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 7 && i < loops.length(); i++) {
            if (loops.charAt(i) == '1') {
                text.append(text.length() == 0 ? "" : " ").append(days[i + 1]);
            }
        }
        return text.toString();
    }

    /** A timer condition's days as text. */
    public static String getExprDisplay(Context context, SceneCondition condition) {
        return getWeeks(context, getLoops(condition));
    }

    /** A timer condition's time, "HH:mm". */
    public static String getEntityName(SceneCondition condition) {
        return String.valueOf(timer(condition).get("time"));
    }

    /** A timer condition's days: seven '0'/'1', Sunday first. */
    public static String getLoops(SceneCondition condition) {
        return String.valueOf(timer(condition).get("loops"));
    }

    private static Map<?, ?> timer(SceneCondition condition) {
        return (Map<?, ?>) condition.getExpr().get(0);
    }

    /** A name for a new scene from its first condition and first task ("" when it has neither). */
    public static String createSceneName(Context context, List<SceneCondition> conditions, List<SceneTask> tasks) {
        StringBuilder name = new StringBuilder();
        if (conditions != null && !conditions.isEmpty() && conditions.get(0).getEntityName() != null) {
            name.append(conditions.get(0).getEntityName());
        }
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).getEntityName() != null) {
            name.append(name.length() == 0 ? "" : " - ").append(tasks.get(0).getEntityName());
        }
        return name.toString();
    }
}
