package com.dalvezo.client4594;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
