/*
 * Mutable holder for one string, starting as the empty string.
 */
package com.dormelor.sdk.library;

public final class TextHolder {
    public String text = "";
}
