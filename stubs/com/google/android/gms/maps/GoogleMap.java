// Stand-in for Google Play services' maps, a renderer that is not rebuilt: it draws nothing and
// only keeps its markers and its camera, so that a run can read them back.
package com.google.android.gms.maps;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCameraPosition;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.mPosition;
    }

    /**
     * Null here until the first moveCamera, while a real map always reports a camera position.
     */
    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    /** Stand-in only: the markers added so far. */
    public List<Marker> getMarkers() {
        return mMarkers;
    }
}
