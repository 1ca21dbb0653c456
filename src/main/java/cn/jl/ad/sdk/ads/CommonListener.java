/*
 * Error callback that every ad listener interface here inherits, reporting a type, a code and a
 * message.
 */
package cn.jl.ad.sdk.ads;

@Deprecated
public interface CommonListener {
    void onError(int type, int code, String message);
}
