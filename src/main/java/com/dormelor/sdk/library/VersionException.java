package com.dormelor.sdk.library;

public class VersionException extends Exception {
    public VersionException(String message) {
        super(message + ". Version:");
    }

    public VersionException(String message, Exception exception) {
        super(message + ". Version:", exception);
    }

}
