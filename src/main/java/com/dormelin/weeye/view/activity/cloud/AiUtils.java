package com.dormelin.weeye.view.activity.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.utils.GsonUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The AI detection switches of a camera (person, car, pet, package) as the plan pages list them. */
public class AiUtils {
    private static final String[] KEYS = {"person", "car", "pet", "packageAi"};
    private static final int[] NAMES = {R.string.ai_person, R.string.ai_car, R.string.ai_pet, R.string.ai_package};
    private static final int[] ICONS = {R.drawable.icon_ai_person, R.drawable.icon_ai_car, R.drawable.icon_ai_pet,
            R.drawable.icon_ai_package};

    /**
     * Fills list with the switches the camera can detect (cai names them; none named: all), each
     * on as the device's AI projects have it; they can be switched only while enable (AI bought).
     */
    public static void createHunting4gAiList(Context context, String cai, boolean enable,
                                             AiAnalyzeProjectBean projectBean, List<SettingAiItemBean> list) {
        for (int i = 0; i < KEYS.length; i++) {
            if (!TextUtils.isEmpty(cai) && !cai.contains(KEYS[i])) continue;
            boolean on = projectBean != null && projectBean.getProjects() != null
                    && "1".equals(project(projectBean.getProjects(), i));
            list.add(new SettingAiItemBean(KEYS[i], ICONS[i], context.getString(NAMES[i]), on, enable));
        }
    }

    private static String project(AiAnalyzeProjectBean.ProjectsDTO projects, int index) {
        switch (index) {
            case 0:
                return projects.getPerson();
            case 1:
                return projects.getCar();
            case 2:
                return projects.getPet();
            default:
                return projects.getPackageX();
        }
    }

    /** The switches as the cloud takes them: {"person":"1",...}, with extra's keys over them. */
    public static String getCloudAiData(List<SettingAiItemBean> list, Map<String, String> extra) {
        Map<String, String> data = new LinkedHashMap<>();
        for (SettingAiItemBean item : list) data.put(item.getKey(), item.isCheck() ? "1" : "0");
        if (extra != null) data.putAll(extra);
        return GsonUtil.toJson(data);
    }
}
