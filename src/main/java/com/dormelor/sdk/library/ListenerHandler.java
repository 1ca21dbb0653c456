package com.dormelor.sdk.library;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ListenerHandler extends Handler {

    public final MessageCallback callback;

    public ListenerHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        if (callback != null) {
            callback.dispatch(msg);
        }

    }
}
