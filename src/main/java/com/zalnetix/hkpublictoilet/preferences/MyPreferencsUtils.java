/*
 * Holds the shared-preferences file name and the keys under which the last known longitude and
 * latitude are stored.
 */
package com.zalnetix.hkpublictoilet.preferences;

public final class MyPreferencsUtils {
    /**
     * Some preferencses constants
     */
    public static final String SHARED_PREFERENCES = "com.zalnetix.findtoilet.SHARED_PREFERENCES";

    public static final String KEY_LAST_LONGTITUDE = "com.zalnetix.findtoilet.model.mylocation.KEY_LAST_LONGTITUDE";
    public static final String KEY_LAST_LATITUDE = "com.zalnetix.findtoilet.model.mylocation.KEY_LAST_LATITUDE";
}
