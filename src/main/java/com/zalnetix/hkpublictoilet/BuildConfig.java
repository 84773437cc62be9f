package com.zalnetix.hkpublictoilet;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
