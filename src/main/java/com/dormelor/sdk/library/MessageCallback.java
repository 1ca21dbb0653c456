package com.dormelor.sdk.library;

import android.os.Message;

public interface MessageCallback {
    void dispatch(Message msg);
}
