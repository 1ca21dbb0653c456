// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: the user's "dislike" (close) of an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
