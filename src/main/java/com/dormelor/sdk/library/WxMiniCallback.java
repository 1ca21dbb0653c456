package com.dormelor.sdk.library;

import com.fn.wechat.open.IFnWeChatListener;

/** 打开微信小程序的回调 */
public final class WxMiniCallback implements IFnWeChatListener {
}
