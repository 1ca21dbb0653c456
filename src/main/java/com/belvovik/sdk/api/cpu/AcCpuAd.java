/*
 * Collects three load options and passes them to the shared CpuAdLoader builder before starting a
 * load into the given container. The defaults are an empty fontSize, darkMode off and the value of
 * CHANNEL_RECOMMEND as the channel. Setters must run before loadAd to take effect.
 */
package com.belvovik.sdk.api.cpu;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.sdk.model.channel.CpuChannel;

import ad.cpu.CpuAdLoader;

public class AcCpuAd {
    private String fontSize = "";
    private boolean darkMode = false;
    private int loadChanel = CpuChannel.CHANNEL_RECOMMEND.getValue();


    public String getFontSize() {
        return fontSize;
    }

    public int getLoadChanel() {
        return loadChanel;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    /**
     * The options are matched by position, not by name: darkMode goes to setAutoPlay, the channel
     * number as a decimal string goes to setPlacement, and fontSize goes to setScene.
     */
    public void loadAd(Activity activity, ViewGroup cpu, String posId, AcCpuAdListener acBrisaZoListener) {
        CpuAdLoader.getInstance().setAutoPlay(isDarkMode())
                .setPlacement(String.valueOf(getLoadChanel()))
                .setScene(getFontSize())
                .loadBanner(activity, cpu, posId, acBrisaZoListener);
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setLoadChanel(int loadChanel) {
        this.loadChanel = loadChanel;
    }
}
