// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: an ad a custom network's adapter hands to TopOn, cached for showing.
package com.anythink.core.api;

public abstract class BaseAd {
}
