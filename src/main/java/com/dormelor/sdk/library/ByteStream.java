package com.dormelor.sdk.library;

public interface ByteStream {

    int read(byte[] bytes, long position) throws VersionException;

    void write(byte[] bytes, int count) throws VersionException;

    long length() throws VersionException;

    void complete() throws VersionException;

    void close() throws VersionException;

    boolean isFinished();
}
