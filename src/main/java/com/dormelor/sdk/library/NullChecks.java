/*
 * Returns its argument unchanged, or throws on null.
 */
package com.dormelor.sdk.library;

public abstract class NullChecks {
    public static Object requireNonNull(Object obj) {
        if (obj == null) {
            // Throwing a null reference makes the runtime throw a NullPointerException.
            throw null;
        }
        return obj;
    }
}
