/*
 * Message.what values GetTask uses to tell handlers the outcome.
 */
package com.belvovik.sdk.common.network.core;

public interface HttpCode {
    int CODE_OK = 200;
    int CODE_ERROR = 201;
    int CODE_RESPONSE_ERROR = 202;
    int CODE_TIME_OUT = 203;
}
