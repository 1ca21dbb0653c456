/*
 * Exception that wraps an InterruptedIOException together with a message and passes both to
 * VersionException.
 */
package com.dormelor.sdk.library;

import java.io.InterruptedIOException;

public final class SdkInterruptedException extends VersionException {
    public SdkInterruptedException(String str, InterruptedIOException interruptedIOException) {
        super(str, interruptedIOException);
    }
}
