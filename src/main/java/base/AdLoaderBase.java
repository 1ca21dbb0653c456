package base;

import callback.MessageSender;

/** The base of the format loaders: they hand their callbacks to the main thread through a Handler. */
public abstract class AdLoaderBase extends MessageSender {
    /** The app's user of a reward video and its custom data, handed to each channel entry. */
    public String userId, customData;

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }
}
