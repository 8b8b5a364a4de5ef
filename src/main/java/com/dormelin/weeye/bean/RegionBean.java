package com.dormelin.weeye.bean;

import android.content.Context;

import com.fenrofen.base.entity.app_bean.RegionGroup;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.dormelin.weeye.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The regions grouped under the first letter of their English name, with the index letters for
 * the region screen. The regions themselves come from res/raw/region.csv (ISO country code and
 * calling code a line); the names are the system's, in English and in the current language.
 */
public class RegionBean {
    private final List<RegionGroup> regionGroupList = new ArrayList<>();
    private final String[] initialsNames;

    public RegionBean(Collection<RegionInfo> regions) {
        List<RegionInfo> sorted = new ArrayList<>(regions);
        sorted.sort((a, b) -> a.getRegionName().compareToIgnoreCase(b.getRegionName()));
        List<String> letters = new ArrayList<>();
        for (RegionInfo info : sorted) {
            String letter = info.getRegionName().substring(0, 1).toUpperCase(Locale.ENGLISH);
            if (!letters.contains(letter)) {
                letters.add(letter);
                regionGroupList.add(new RegionGroup(letter, new ArrayList<>()));
            }
            regionGroupList.get(regionGroupList.size() - 1).getRegions().add(info);
        }
        initialsNames = letters.toArray(new String[0]);
    }

    public List<RegionGroup> getRegionGroupList() {
        return regionGroupList;
    }

    public String[] getinitialsNames() {
        return initialsNames;
    }

    /**
     * Reads every region, keyed by its ISO country code.
     */
    public static HashMap<String, RegionInfo> readRegionMap(Context context) {
        HashMap<String, RegionInfo> map = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(",");
                if (parts.length < 2) continue;
                Locale locale = new Locale("", parts[0]);
                map.put(parts[0], new RegionInfo(parts[0], parts[1], locale.getDisplayCountry(Locale.ENGLISH),
                        locale.getDisplayCountry()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }
}
