// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's media view; only its callback type is used here.
package com.anythink.basead.ui;

public class BaseMediaATView {
    public interface MediaViewCallback {
    }
}
