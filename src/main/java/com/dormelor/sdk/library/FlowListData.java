package com.dormelor.sdk.library;

import java.util.List;

public final class FlowListData {
    public List items;
    public String tag;
}
