// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: what a network asks to confirm before a download; the stand-in's
// plain ads download nothing, so none is made.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
