/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package com.velvezo.memololsurprise;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.velvezo.memololsurprise.permission.C2D_MESSAGE";
    }
}
