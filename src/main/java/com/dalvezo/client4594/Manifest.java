/*
 * Exposes one custom permission name as a string constant for code to reference.
 */
package com.dalvezo.client4594;

public final class Manifest { 
    public final static class permission {
        public final static String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
    }
}
