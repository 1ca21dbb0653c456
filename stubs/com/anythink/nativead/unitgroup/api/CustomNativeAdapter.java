// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the base of a custom network's native adapter, which hands TopOn CustomNativeAds.
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
