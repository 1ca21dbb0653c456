// Stand-in for FN's WeChat wrapper (com.fn.wechat.open, over the WeChat OpenSDK): the listener of an
// openMini call; the callers implement none of its callbacks.
package com.fn.wechat.open;

public interface IFnWeChatListener {
}
