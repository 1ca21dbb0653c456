/*
 * Starts or switches video playback on its FNVideoPlayerStandard from a TextHolder that carries
 * the URL. A missing player does nothing, and an empty URL reports an error to the player's
 * listener. Otherwise the player is reset to state 0 with the new URL, and its current state value
 * decides whether to start, pause, resume or restart. The title is then cleared and the back view
 * hidden.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;
import android.view.View;

import com.dormelor.player.FNVideoPlayerStandard;

public final class VideoPlayerController {

    public FNVideoPlayerStandard player;
    public VideoEventListener eventListener;

    public void playVideo(TextHolder urlParams) {
        FNVideoPlayerStandard player1 = player;
        if (player1 != null) {
            // An empty URL never reaches the player state, and the error goes to the player's own
            // listener only when one is set.
            if (TextUtils.isEmpty(urlParams.text)) {
                VideoEventListener callState = player1.listener;
                if (callState != null)
                    callState.onError();
            } else {
                String videoUrl = urlParams.text;
                // The single empty string set here becomes the title text further down.
                Object[] titleArgs = {""};
                // The block is guarded by a check against PlayerManager's current player and the
                // clock.
                if (PlayerManager.getInstance().currentPlayer != player1
                        || System.currentTimeMillis() >= 2000L) {
                    player1.currentState = 0;
                    player1.url = videoUrl;
                    player1.urlParams = titleArgs;
                    player1.setStateAndUi(0);
                    int i = player1.currentState;
                    // States 0 and 7 start playback from scratch. 2 pauses the shared media player
                    // and moves to 5, 5 resumes it and moves to 2, 6 starts playback again, and
                    // any other value leaves playback alone.
                    if (i != 0 && i != 7) {
                        if (i == 2) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("pauseVideo [");
                            sb.append(player1.hashCode());
                            sb.append("] ");
                            PlayerManager.getInstance().mediaPlayer.pause();
                            player1.setStateAndUi(5);
                        } else if (i == 5) {
                            PlayerManager.getInstance().mediaPlayer.start();
                            player1.setStateAndUi(2);
                        } else if (i == 6) {
                            player1.startPlayback();
                        }
                    } else {
                        player1.startPlayback();
                    }
                    player1.titleView.setText(titleArgs[0].toString());
                    player1.backView.setVisibility(View.GONE);
                }
            }
        }
    }
}
