package com.dormelor.sdk.library;

import android.view.View;

/** 激励视频的播放器: 它的视图与静音 */
public interface VideoView {
    View getView();

    boolean isMuted();

    void setVolumeMute(boolean mute);
}
