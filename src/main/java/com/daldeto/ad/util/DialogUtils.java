package com.daldeto.ad.util;

import android.app.AlertDialog;
import android.content.Context;

import com.daldeto.ad.h5.AdSdkH5Helper;

public class DialogUtils {

    /** 确认对话框：确定 -> sure，取消/返回 -> cancel */
    public static void show(Context context, String msg, AdSdkH5Helper.DialogCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", (d, w) -> callback.sure())
                .setNegativeButton("取消", (d, w) -> callback.cancel())
                .setOnCancelListener(d -> callback.cancel())
                .show();
    }
}
