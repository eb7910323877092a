/*
 * Gives the map-receive permission name as a constant for code to reference.
 */
package com.welvabex.mobileposition;

// Convenience class
public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.welvabex.mobileposition.permission.MAPS_RECEIVE";
    }
}
