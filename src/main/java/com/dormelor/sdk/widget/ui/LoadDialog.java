package com.dormelor.sdk.widget.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelor.sdk.R;

public class LoadDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // 获取整个布局
        LinearLayout layout = view.findViewById(R.id.dialog_view);
        // 页面中的LoadingView
        ImageView imageView = view.findViewById(R.id.img);
        // 显示的文字
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        // 加载动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fn_loading_animation);
        // 使用ImageView显示动画
        imageView.startAnimation(animation);
        tipTextView.setText(msg);
        // 创建自定义样式Dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // 是否可以按"返回键"消失
        loadingDialog.setCancelable(false);
        // 设置布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;
    }
}
