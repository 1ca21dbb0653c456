/*
 * Empty base type that response beans such as HttpResponseData extend.
 */
package com.belvovik.sdk.common.network.core;

public class BaseResponse {
}
