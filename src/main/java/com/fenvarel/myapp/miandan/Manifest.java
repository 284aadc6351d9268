/*
 * Holds the package's custom JPush message permission name as a compile-time string constant.
 */
package com.fenvarel.myapp.miandan;

public final class Manifest {
    public static final class permission {
        /** Permission to receive JPush messages.
        */
        public static final String JPUSH_MESSAGE="com.fenvarel.myapp.miandan.permission.JPUSH_MESSAGE";
    }
}
