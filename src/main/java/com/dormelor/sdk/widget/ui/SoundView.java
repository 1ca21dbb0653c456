package com.dormelor.sdk.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormelor.sdk.R;

public class SoundView extends LinearLayout {
    OnSoundViewListener onSoundViewListener;
    ImageView imageButton;
    boolean volumeMute = false;
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onSoundViewListener != null) {
                if (onSoundViewListener.onSoundOpen()) {
                    setVolumeMute(false);
                } else {
                    setVolumeMute(true);
                }
                taskSrc();
            }
        }
    };

    public SoundView(Context context) {
        this(context, null);
    }

    public SoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_sound_button, null);
        if (getChildCount() > 0) {
            removeAllViews();
        }
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        imageButton = view.findViewById(R.id.btn_sound);
        imageButton.setOnClickListener(onClickListener);
        taskSrc();
    }

    public void VolumeMuteInit() {
        taskSrc();
    }

    private void taskSrc() {
        if (!volumeMute) {
            imageButton.setImageResource(R.drawable.sound_open);
        } else {
            imageButton.setImageResource(R.drawable.sound_close);
        }
    }


    public void setOnSoundViewListener(OnSoundViewListener listener) {
        onSoundViewListener = listener;
    }

    public void setVolumeMute(boolean volumeMute) {
        this.volumeMute = volumeMute;
    }

    public interface OnSoundViewListener {
        //返回 true 开启 false 静音
        boolean onSoundOpen();
    }
}
