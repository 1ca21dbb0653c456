package com.dormelor.sdk.library;

public abstract class SingletonBase {
}
