package com.dormelor.sdk.library;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dormelor.player.FNVideoPlayerStandard;

/** 当前的播放器与它的 MediaPlayer; handler 收到 2 时释放 MediaPlayer */
public final class PlayerManager {
    private static PlayerManager instance;
    public FNVideoPlayerStandard currentPlayer;
    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2 && mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }
}
