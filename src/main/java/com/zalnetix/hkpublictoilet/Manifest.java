/*
 * Exposes the app's map-receive permission name as a string constant.
 */
package com.zalnetix.hkpublictoilet;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE = "com.zalnetix.hkpublictoilet.permission.MAPS_RECEIVE";
  }
}
