package com.fenrofen.sdk.scene.bean.condition.rule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * At a time ("HH:mm") on the days of loops (seven '0'/'1', Sunday first), in a time zone, from a
 * date ("yyyyMMdd") on. Its expression is one map of these fields.
 */
public class TimerRule extends Rule {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public static TimerRule newInstance(String timeZoneId, String loops, String time, String date) {
        TimerRule rule = new TimerRule();
        rule.fields.put("timeZoneId", timeZoneId);
        rule.fields.put("loops", loops);
        rule.fields.put("time", time);
        rule.fields.put("date", date);
        return rule;
    }

    @Override
    public List<Object> getExpr() {
        List<Object> expr = new ArrayList<>();
        expr.add(new LinkedHashMap<>(fields));
        return expr;
    }
}
