/*
 * Integer ids for LoaderManager loaders; MySystemManager uses LOADER_PAPP_SYSTEM.
 */
package com.zalnetix.hkpublictoilet.mysystem;

public class MySystemUtils {
    public static final int LOADER_PAPP_SYSTEM = 0x01;
    public static final int LOADER_PAPP_SEARCH = 0x02;
    public static final int LOADER_PAPP_HOTKEY = 0x03;
}
