/*
 * Turns the bundled toilet list into map entities off the main thread and returns them in one
 * INITResponse. loadInBackground reads the raw resource line by line and builds one entity per
 * line, in file order.
 */
package com.zalnetix.hkpublictoilet.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.LatLng;
import com.zalnetix.hkpublictoilet.R;
import com.zalnetix.hkpublictoilet.mymap.MapLocationEntity;

/**
 * Reads the public toilets from res/raw/toilets.txt, one a line: OID, name, latitude, longitude.
 */
public class INITLoader extends AsyncTaskLoader<INITLoader.INITResponse> {

    public INITLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // No result is kept between starts, so every start reads the file again.
        forceLoad();
    }

    @Override
    public INITResponse loadInBackground() {
        List<MapLocationEntity> locations = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getContext().getResources().openRawResource(R.raw.toilets), StandardCharsets.UTF_8))) {
            // An empty file gives an empty list. A blank or short line throws
            // ArrayIndexOutOfBoundsException, and a non-numeric coordinate throws
            // NumberFormatException; neither is caught here.
            for (String line; (line = reader.readLine()) != null; ) {
                // Example: "7,Park,22.3,114.1" gives OID "7", name "Park", latitude text "22.3",
                // longitude text "114.1" and position (22.3, 114.1).
                String[] fields = line.split(",");
                MapLocationEntity location = new MapLocationEntity(getContext());
                location.setmOID(fields[0]);
                location.setmName(fields[1]);
                location.setmLatitude(fields[2]);
                location.setmLongitude(fields[3]);
                // The coordinates are kept twice: as the raw text, and parsed into the LatLng that
                // MyMapManager places the marker at.
                location.setmPosition(new LatLng(Double.parseDouble(fields[2]), Double.parseDouble(fields[3])));
                locations.add(location);
            }
        } catch (IOException e) {
            // loadInBackground cannot throw a checked exception, so a read failure is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return new INITResponse(locations);
    }

    public static class INITResponse {
        private final List<MapLocationEntity> mLocations;

        public INITResponse(List<MapLocationEntity> locations) {
            mLocations = locations;
        }

        public List<MapLocationEntity> getmLocations() {
            return mLocations;
        }
    }
}
