/*
 * Plays a video ad full screen from the ad held by CustomAdManager, sending progress and lifecycle
 * events to that manager's report and callback. Playback begins once the surface exists:
 * surfaceCreated builds the MediaPlayer, and its asynchronous prepare hides the cover, fires
 * exposure and starts playing. A main-thread handler then ticks once a second to update the
 * countdown, the skip label, the reward and the quartile reports. Pausing stops the ticker and
 * sets isPause, and the next surfaceCreated resumes from there. The back key is ignored, so the ad
 * ends through the confirmed close control or a player error.
 */
package com.daldeto.ad.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.daldeto.ad.CustomAdManager;
import com.daldeto.ad.R;
import com.daldeto.ad.custom_ad.http.CustomAdPosResult;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.image.ImageLoaderImp;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.DialogUtils;

public class VideoPlayActivity extends Activity {
    private static final String TAG = "VideoPlayActivity11111111";

    private ImageView mCoverView;
    private ImageView mLogoView;
    private TextView mTvCloseTime, mTvSkip;
    private LinearLayout mLayoutJump;
    private FrameLayout mLayoutClick;

    private ImageView mVoiceView;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer mMediaPlayer;
    private CustomAdPosResult mAdObject;
    /**
     * Written only when playback pauses, and only logged. Resuming relies on the MediaPlayer
     * keeping its own position.
     */
    private int currentPosition = 0;
    private ImageLoaderImp imageLoaderImp = new ImageLoaderImp(this, TAG);
    /**
     * Each message runs updataTime and schedules the next one a second later. The loop therefore
     * continues until removeCallbacksAndMessages is called on pause, completion or destroy.
     */
    private Handler mTimeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updataTime();
            mTimeHandler.sendEmptyMessageDelayed(1, 1000);
        }
    };
    /**
     * Set on a player error so that onDestroy skips the close callback; the host gets onAdError
     * instead.
     */
    private boolean mIsError;
    private boolean mIsReward;
    private boolean mIsComplete;
    /**
     * Becomes true in onPrepared. Until then, pausing and resuming do nothing.
     */
    private boolean mIsPrepare;
    private boolean mIsMute;
    private boolean isPause = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad_rc_videoplay);
        mAdObject = CustomAdManager.getInstance().getAdPosResult();
        RelativeLayout layoutTop = findViewById(R.id.layoutTop);
        // On API 35 and above, the top bar is padded by the status-bar height so it sits below the
        // status bar.
        if (Build.VERSION.SDK_INT >= 35) {
            int statusHeight = getStatusBarHeightWithWindowInsets();
            layoutTop.setPadding(0, statusHeight, 0, 0);
        }
        initView();
        updateLogo();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroy() {
        // The close report is sent on every destroy, including after an error.
        CustomAdManager.getInstance().getReport2().playCloseReport();
        mTimeHandler.removeCallbacksAndMessages(null);
        if (!mIsError) {
            this.onAdClose();
        }
        releaseMediaPlayer();
        mTimeHandler = null;
        super.onDestroy();
    }

    /**
     * Left empty so the back key neither closes nor skips the ad.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Reads the platform status_bar_height dimension by name rather than querying window insets.
     * Returns 0 if the resource is not found.
     */
    private int getStatusBarHeightWithWindowInsets() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initView() {
        mSurfaceView = findViewById(R.id.videoView);
        mCoverView = findViewById(R.id.ivCover);
        mVoiceView = findViewById(R.id.iv_voice);
        mLogoView = findViewById(R.id.ivLogo);
        mTvCloseTime = findViewById(R.id.tv_close_time);
        mTvSkip = findViewById(R.id.tvSkip);

        mLayoutJump = findViewById(R.id.layoutJump);
        mLayoutClick = findViewById(R.id.layoutClick);

        mSurfaceView.setVisibility(View.VISIBLE);
        mVoiceView.setVisibility(View.VISIBLE);
        mLayoutJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCloseView();
            }
        });
        setCoverView();
        initVideoView();
        initVoiceView();
        mLayoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayActivity.this.onAdClick();
            }
        });
    }

    /**
     * Called on each tick and works in whole seconds. With min_time 5, at 5.4 s currentSecond is
     * 5, so the reward fires, but the skip label stays hidden until second 6 because skipping
     * needs strictly more than min_time. A min_time of 0 never rewards here. Any exception leaves
     * the label as it was.
     */
    private void setSkipView() {
        try {
            CustomAdPosResult.VideoBean videoBean = mAdObject.video;
            int currentPosition = mMediaPlayer.getCurrentPosition();
            int currentSecond = currentPosition / 1000;
            if (videoBean.min_time > 0 && currentSecond >= videoBean.min_time) {
                onAdReward();
            }
            if (videoBean.isCanSkip() && currentSecond > videoBean.min_time) {
                mTvSkip.setVisibility(View.VISIBLE);
            } else {
                mTvSkip.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
        }
    }

    private void initVoiceView() {
        setMuteIcon();
        mVoiceView.setOnClickListener(v -> {
            changeMute();
            setMuteIcon();
        });
    }

    private void changeMute() {
        // Only muting is reported; unmuting sends no report.
        if (mIsMute) {
            unmuteVideo();
        } else {
            CustomAdManager.getInstance().getReport2().playMuteReport();
            muteVideo();
        }
    }

    private void setMuteIcon() {
        if (mIsMute) {
            mVoiceView.setImageDrawable(AppCompatResources.getDrawable(VideoPlayActivity.this, R.mipmap.ad_sdk_volume_close));
        } else {
            mVoiceView.setImageDrawable(AppCompatResources.getDrawable(VideoPlayActivity.this, R.mipmap.ad_sdk_volume_open));
        }
    }

    private void setCoverView() {
        try {
            imageLoaderImp.loadImage(mAdObject.video.cover, mCoverView);
        } catch (Throwable throwable) {
        }
    }

    private void updateLogo() {
        try {
            imageLoaderImp.loadIcon(mAdObject.getIconUrl(), mLogoView);
        } catch (Throwable throwable) {
        }
    }

    private void initVideoView() {
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // This callback also runs when the surface is recreated after the activity
                    // returns. The player is built only the first time, then re-attached to the
                    // new surface and resumed if it was paused. After completion nothing is done.
                    if (!mIsComplete) {
                        initMediaPlayer();
                        mMediaPlayer.setDisplay(holder);
                        videoResume();
                    }
                } catch (Throwable throwable) {
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    private void videoResume() {
        try {
            // Acts only after a pause made once the video was prepared. The first start is done by
            // onPrepared, so this does nothing on the first surfaceCreated.
            if (mIsPrepare && !mIsComplete &&mMediaPlayer != null && isPause) {
                ALog.innerD(TAG, "resume position:    " + currentPosition);
                mTimeHandler.sendEmptyMessage(1);
                mMediaPlayer.start();
                isPause = false;
                CustomAdManager.getInstance().getReport2().playResumeReport();
            }
        } catch (Throwable throwable) {
        }
    }

    private void onAdClose() {
        try {
            if (CustomAdManager.getInstance().getCallback() != null) {
                CustomAdManager.getInstance().getCallback().onAdClose();
            }
        } catch (Throwable throwable) {
        }
    }

    private void onAdExpose() {
        try {
            CustomAdManager.getInstance().getReport2().startPlayReport();
            if (CustomAdManager.getInstance().getCallback() != null) {
                CustomAdManager.getInstance().getCallback().onAdExpose();
            }
        } catch (Throwable throwable) {
        }
    }

    private void onAdClick() {
        try {
            if (CustomAdManager.getInstance().getCallback() != null) {
                CustomAdManager.getInstance().getCallback().onAdClick();
            }
        } catch (Throwable throwable) {
        }
    }

    private void onAdError(ZFAdError error) {
        try {
            if (CustomAdManager.getInstance().getCallback() != null) {
                CustomAdManager.getInstance().getCallback().onAdError(error);
            }
        } catch (Throwable throwable) {
        }
    }

    private void onAdReward() {
        try {
            // Guarded so the reward report and callback fire at most once per activity, whether
            // reached from the tick or from completion.
            if (!mIsReward) {
                mIsReward = true;
                CustomAdManager.getInstance().getReport2().rewardReport();
                if (CustomAdManager.getInstance().getCallback() != null) {
                    CustomAdManager.getInstance().getCallback().onAdReward();
                }
            }
        } catch (Throwable throwable) {
        }
    }

    private void initMediaPlayer() {
        try {
            // Built once per activity; later surface recreations reuse the same player.
            if (mMediaPlayer == null) {
                ALog.innerD(TAG, "initMediaPlayer.....");
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(mAdObject.video.url);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        ALog.innerD(TAG, "onPrepared.........." + currentPosition);
                        mCoverView.setVisibility(View.GONE);
                        mIsPrepare = true;
                        if (!isPause) {
                            videoPrepared();
                            mMediaPlayer.start();
                        }
                    }
                });

                mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (!mMediaPlayer.isPlaying()) {
                            mMediaPlayer.start();
                        }
                    }
                });

                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        ALog.d(TAG, "视频播放失败" + what + "===" + extra);
                        VideoPlayActivity.this.onAdError(new ZFAdError(-1, "video player fail"));
                        mIsError = true;
                        finish();
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        return true;
                    }
                });

                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        ALog.innerD(TAG, "onCompletion..........");
                        // After completion the cover returns, the countdown stops and a close
                        // label replaces the seconds. From then on pause and resume do nothing,
                        // and the close control no longer waits for the skip label.
                        mIsComplete = true;
                        mCoverView.setVisibility(View.VISIBLE);
                        mVoiceView.setVisibility(View.GONE);
                        mTimeHandler.removeCallbacksAndMessages(null);
                        mTvSkip.setVisibility(View.GONE);
                        mTvCloseTime.setText("关闭");
                        // Ads with no minimum watch time get their reward only here, at the end.
                        if (mAdObject.video.min_time == 0) {
                            onAdReward();
                        }
                        CustomAdManager.getInstance().getReport2().playEndReport();
                    }
                });
            }
        } catch (Throwable throwable) {
            // Setup failures, such as a bad data source, end the activity the same way as a
            // playback error.
            throwable.printStackTrace();
            VideoPlayActivity.this.onAdError(new ZFAdError(-1, "video player fail"));
            mIsError = true;
            finish();
        }
    }

    public void videoPrepared() {
        try {
            mTimeHandler.sendEmptyMessage(1);
            onAdExpose();
            mCoverView.setVisibility(View.GONE);
        } catch (Throwable throwable) {
        }
    }

    @SuppressLint("DefaultLocale")
    private void updataTime() {
        try {
            if (mMediaPlayer != null) {
                setSkipView();
                int duration = mMediaPlayer.getDuration();
                int currentPosition = mMediaPlayer.getCurrentPosition();
                // Remaining time is clamped at 0 and shown in whole seconds. For example, a
                // duration of 30000 ms at position 12500 leaves 17500 ms, shown as 17.
                int time = duration - currentPosition;
                if (time < 0) {
                    time = 0;
                }
                mTvCloseTime.setText(String.format("%d 秒", time / 1000));
                setSkipView();

                // Only the highest band reached is reported, and it is reported again on every
                // tick within that band. At 12500 of 30000 ms the percent is about 41.7, so
                // play25Report is called.
                float percent = (float) currentPosition / (float) duration * 100;
                if (percent >= 75) {
                    CustomAdManager.getInstance().getReport2().play75Report();
                } else if (percent >= 50) {
                    CustomAdManager.getInstance().getReport2().play50Report();
                } else if (percent >= 25) {
                    CustomAdManager.getInstance().getReport2().play25Report();
                }
            }
        } catch (Throwable throwable) {
        }
    }

    private void clickCloseView() {
        // While the skip label is hidden and the video is unfinished, taps are ignored. Once the
        // video is skippable or finished, it pauses and a confirmation dialog decides whether to
        // close.
        if (mTvSkip.getVisibility() == View.GONE && !mIsComplete) {
            return;
        }
        if (!mIsComplete) {
            pauseVideo();
        }
        DialogUtils.show(this, "是否关闭广告", new AdSdkH5Helper.DialogCallback() {
            @Override
            public void sure() {
                try {
                    // Counts as a skip only when the user leaves before the end with the skip
                    // label showing.
                    if (!mIsComplete && mTvSkip.getVisibility() == View.VISIBLE) {
                        //视频跳过上报
                        CustomAdManager.getInstance().getReport2().playSkipReport();
                    }
                    finish();
                } catch (Throwable throwable) {
                }
            }

            @Override
            public void cancel() {
                // Declining resumes playback from where the dialog paused it.
                if (!mIsComplete) {
                    videoResume();
                }
            }
        });
    }

    private void pauseVideo() {
        try {
            // Requires a prepared, unfinished player that is currently playing. A second pause,
            // such as onPause after the close dialog already paused, therefore sends no second
            // report.
            if (mIsPrepare && !mIsComplete && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mTimeHandler.removeCallbacksAndMessages(null);
                mMediaPlayer.pause();
                currentPosition = mMediaPlayer.getCurrentPosition();
                ALog.innerD(TAG, "pause position:    " + currentPosition);
                CustomAdManager.getInstance().getReport2().playPauseReport();
                isPause = true;
            }
        } catch (Throwable throwable) {
            ALog.innerE(TAG, throwable.getMessage());
        }
    }

    public void muteVideo() {
        // Without a player the mute flag is left unchanged, so a tap before surfaceCreated leaves
        // the icon as it was.
        if (mMediaPlayer != null) {
            mIsMute = true;
            mMediaPlayer.setVolume(0f, 0f);
        }
    }

    public void unmuteVideo() {
        if (mMediaPlayer != null) {
            mIsMute = false;
            mMediaPlayer.setVolume(1f, 1f);
        }
    }

    /**
     * Stops a playing player before releasing it, then clears the field so later null checks treat
     * the player as gone.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
