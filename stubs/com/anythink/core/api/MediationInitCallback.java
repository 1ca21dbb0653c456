// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: how a custom network tells TopOn its SDK is initialised (no caller in the tree calls it).
package com.anythink.core.api;

public interface MediationInitCallback {
}
