/*
 * Base for bridge objects; the constructor accepts an Activity but stores nothing.
 */
package com.dormelor.sdk.api;

import android.app.Activity;

public class BaseApi {

    public BaseApi(Activity activity) {
    }
}
