/*
 * Stands in for the map SDK's map view (the outside map service behind MapManager): no tiles are
 * drawn; it lists the markers it is asked to show, the centred one first, and reports the map as
 * loaded once its view is made.
 */
package com.fenrofen.stub.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.fenrofen.sdk.callback.IStringResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HuntMapFragment extends Fragment implements MapFragmentInterface {
    private IStringResultCallback readyCallback;
    private String centre = "";
    private final List<Object> points = new ArrayList<>();
    private TextView text;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        return text;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        show();
        if (readyCallback != null) {
            readyCallback.onSuccess("");
        }
    }

    @Override
    public void setMapReadyClickListener(IStringResultCallback callback) {
        readyCallback = callback;
    }

    @Override
    public void showPetMarker(NaviLatLng latLng, String title, String snippet, Bitmap icon) {
        centre = latLng.getLatitude() + "," + latLng.getLongitude() + " " + title;
        show();
    }

    @Override
    public void showLongitudes(List<?> list, int type, Bitmap icon) {
        points.clear();
        points.addAll(list);
        show();
    }

    /** The markers shown, as text: the centre, then each point. */
    public String getMarkers() {
        StringBuilder sb = new StringBuilder(centre);
        for (Object point : points) {
            sb.append('\n').append(point);
        }
        return sb.toString();
    }

    private void show() {
        if (text != null) {
            text.setText(getMarkers());
        }
    }
}
