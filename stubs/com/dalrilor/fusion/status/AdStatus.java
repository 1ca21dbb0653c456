// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: the state of a worker's ad.
package com.dalrilor.fusion.status;

public enum AdStatus {
    ADLOAD, ADSHOW, ADFAIL
}
