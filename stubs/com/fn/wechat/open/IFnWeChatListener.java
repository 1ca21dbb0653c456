// Stand-in for the FN WeChat bridge's listener (com.fn.wechat.open), which can't be had here: the callers give it no
// members.
package com.fn.wechat.open;

public interface IFnWeChatListener {
}
