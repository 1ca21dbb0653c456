/*
 * Interface exposing a single integer getter, getEcpm.
 */
package cn.jl.ad.sdk;

public interface EcpmProvider {
    int getEcpm();
}
