package base;

import callback.MessageSender;

/** The base of the format loaders: they hand their callbacks to the main thread through a Handler. */
public abstract class AdLoaderBase extends MessageSender {
}
