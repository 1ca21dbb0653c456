<<<<<<< HEAD
// Stand-in for the FN WeChat bridge's listener (com.fn.wechat.open), which can't be had here: the callers give it no
// members.
=======
// Stand-in for FN's WeChat wrapper (com.fn.wechat.open, over the WeChat OpenSDK): the listener of an
// openMini call; the callers implement none of its callbacks.
>>>>>>> wt-fn2
package com.fn.wechat.open;

public interface IFnWeChatListener {
}
