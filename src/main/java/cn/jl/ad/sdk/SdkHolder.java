/*
 * Holds the process-wide Sdk instance, created eagerly as an SdkImpl.
 */
package cn.jl.ad.sdk;

public class SdkHolder {

    public static final Sdk instance = new SdkImpl();

}
