// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which can't be had here: the ids a supplier hands out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
