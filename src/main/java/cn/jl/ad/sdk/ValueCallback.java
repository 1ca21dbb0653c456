/*
 * Single-method consumer used to pass a class loader, a loader or a callback between tasks.
 */
package cn.jl.ad.sdk;

public interface ValueCallback<T> {
    
    void accept(T v);
    
}
