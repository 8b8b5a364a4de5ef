package com.fenrofen.base.util;

import android.content.Context;

import com.fenrofen.stub.map.HuntMapFragment;

/**
 * Hands out the map fragments of the map service (see MapFragmentInterface), one per request.
 */
public class MapManager {
    private static MapManager instance;

    private MapManager() {
    }

    public static synchronized MapManager getInstance(Context context) {
        if (instance == null) {
            instance = new MapManager();
        }
        return instance;
    }

    /** A new map fragment for the hunting camera's map panel (a Fragment and a MapFragmentInterface). */
    public Object getHuntMapFragmentMsg() {
        return new HuntMapFragment();
    }
}
