/*
 * Holds the permission name strings: one app-scoped and one platform permission.
 */
package com.bravilio;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.bravilio.permission.C2D_MESSAGE";
        public static final String FLASHLIGHT="android.permission.FLASHLIGHT";
    }
}
