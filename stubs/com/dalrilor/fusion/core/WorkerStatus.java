// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: whether a worker won its ad space.
package com.dalrilor.fusion.core;

public enum WorkerStatus {
    SUCCESS, FAIL
}
