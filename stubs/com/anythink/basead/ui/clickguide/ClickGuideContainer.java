// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's click guide container; only its options type is used here.
package com.anythink.basead.ui.clickguide;

public class ClickGuideContainer {
    public static class ClickGuideOptions {
    }
}
