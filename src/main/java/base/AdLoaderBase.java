package base;

import callback.MessageSender;

/** The base of the format loaders: they hand their callbacks to the main thread through a Handler. */
public abstract class AdLoaderBase extends MessageSender {
    /** The app's user id and extra info, handed to each channel entry of the next load. */
    private String userId;
    private String extraInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
