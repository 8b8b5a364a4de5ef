package com.fenrofen.base.route_name.route_interface;

import android.graphics.Bitmap;

import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.sdk.callback.IStringResultCallback;

import java.util.List;

/** What the screens ask of the map fragment MapManager hands out. */
public interface MapFragmentInterface {
    /** Called back (onSuccess) once the map has loaded. */
    void setMapReadyClickListener(IStringResultCallback callback);

    /** Puts a marker with the title, text and icon at the point and centres the map on it. */
    void showPetMarker(NaviLatLng latLng, String title, String snippet, Bitmap icon);

    /** Shows the points of the list (signs, each with its latitude and longitude), in a style. */
    void showLongitudes(List<?> list, int type, Bitmap icon);
}
