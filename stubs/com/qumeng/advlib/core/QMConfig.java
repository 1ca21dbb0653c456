// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the SDK's settings.
package com.qumeng.advlib.core;

import android.content.Context;

public class QMConfig {
    final Context context;

    QMConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        public QMConfig build(Context context) {
            return new QMConfig(context.getApplicationContext());
        }
    }
}
