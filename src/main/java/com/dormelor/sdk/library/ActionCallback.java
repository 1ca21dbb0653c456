/*
 * Single-method callback that a caller runs when some action is triggered.
 */
package com.dormelor.sdk.library;

public interface ActionCallback {
    void onAction();
}
