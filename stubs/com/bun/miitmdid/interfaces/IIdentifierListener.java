// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which can't be had here: the callback of InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
