package com.dormelor.sdk.library;

public final class HttpResponse {
    public String message;
    public int code;
    public String body;
    public String sign;
}
