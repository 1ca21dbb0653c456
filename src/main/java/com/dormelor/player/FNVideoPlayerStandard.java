package com.dormelor.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelor.sdk.library.PlayerManager;
import com.dormelor.sdk.library.VideoEventListener;
import com.dormelor.sdk.library.VideoView;

/**
 * 激励视频播放器: 画面在 SurfaceView 上, 播放用 PlayerManager 的 MediaPlayer。
 * currentState: 0 未播, 1 准备中, 2 播放中, 5 暂停, 6 播完, 7 出错
 */
public class FNVideoPlayerStandard extends FrameLayout implements VideoView, SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public int currentState = 0;
    public String url;
    public Object[] urlParams;
    public VideoEventListener listener;
    public final TextView titleView;
    public final View backView;
    private SurfaceHolder surfaceHolder;
    private boolean muted = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mediaPlayer = PlayerManager.getInstance().mediaPlayer;
            if (currentState == 2 && mediaPlayer != null && listener != null) {
                long total = mediaPlayer.getDuration();
                listener.onProgress(total, total - mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 300);
        }
    };

    public FNVideoPlayerStandard(Context context) {
        super(context);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        backView = new ImageView(context);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** 新建 MediaPlayer 准备播放 url, 之前的播放器让位 */
    public void startPlayback() {
        PlayerManager manager = PlayerManager.getInstance();
        if (manager.currentPlayer != null && manager.currentPlayer != this) {
            manager.currentPlayer.release();
        }
        if (manager.mediaPlayer != null) {
            manager.mediaPlayer.release();
        }
        manager.currentPlayer = this;
        MediaPlayer mediaPlayer = manager.mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        setVolumeMute(muted);
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        setStateAndUi(1);
        if (listener != null) {
            listener.onLoad();
        }
    }

    public void setStateAndUi(int state) {
        currentState = state;
        handler.removeCallbacks(progressTask);
        if (state == 2) {
            handler.post(progressTask);
        }
    }

    /** 停止进度, 回到未播; MediaPlayer 由 PlayerManager.handler 释放 */
    public void release() {
        setStateAndUi(0);
        if (PlayerManager.getInstance().currentPlayer == this) {
            PlayerManager.getInstance().currentPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        setStateAndUi(2);
        if (listener != null) {
            listener.onStarted();
            listener.onExpose();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        setStateAndUi(6);
        if (listener != null) {
            listener.onProgress(mediaPlayer.getDuration(), 0);
            listener.onComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        setStateAndUi(7);
        if (listener != null) {
            listener.onError();
        }
        return true;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setVolumeMute(boolean mute) {
        muted = mute;
        PlayerManager manager = PlayerManager.getInstance();
        if (manager.currentPlayer == this && manager.mediaPlayer != null) {
            manager.mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        PlayerManager manager = PlayerManager.getInstance();
        if (manager.currentPlayer == this && manager.mediaPlayer != null) {
            manager.mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }
}
