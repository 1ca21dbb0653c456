package com.belvovik.sdk.sdk.model.channel;

/** The content (CPU) feed's channels; the value is the channel id the content view loads. */
public enum CpuChannel {
    CHANNEL_RECOMMEND(1022);

    private final int value;

    CpuChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
