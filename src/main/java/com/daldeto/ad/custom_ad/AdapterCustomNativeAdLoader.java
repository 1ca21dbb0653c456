/*
 * Loads a custom native ad and builds its on-screen views. renderView first preloads the ad image
 * and only then hands the listener a one-item list holding the ad info; if the preload fails it
 * reports error 301 instead. The ad info made by createAdInfo sends its view requests back to this
 * loader, which builds either a feed view or a pop view and keeps the latest root in mNativeView
 * and the feed close button in mCloseIv. Keen ads count a click on touch-down and other ads on a
 * normal click. A successful image load into a view counts as exposure, and a failed one reports
 * render failure 302.
 */
package com.daldeto.ad.custom_ad;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldeto.ad.R;
import com.daldeto.ad.ad.adapter.AdapterCustomAdLoader;
import com.daldeto.ad.ad.bean.ZFNativeAdInfo;
import com.daldeto.ad.ad.impl.ZFNativeAd;
import com.daldeto.ad.ad.listener.ZFNativeAdListener;
import com.daldeto.ad.ad.utils.ZFAdUtil;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.BaseNativeAdInfo;
import com.daldeto.ad.image.ImageLoaderCallback;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.DisplayUtil;
import com.daldeto.ad.view.NativeAdPopHelper;
import com.daldeto.ad.view.SlideLRLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class AdapterCustomNativeAdLoader extends AdapterCustomAdLoader<ZFNativeAdInfo, ZFNativeAdListener, ZFNativeAd> {
    /**
     * Root of the most recently built feed or pop view. renderNativeAd reads it to decide whether
     * to re-show the close button, and release clears it.
     */
    private ViewGroup mNativeView;
    /**
     * Set only when the feed view is built, so building a pop view leaves the previous feed close
     * button here.
     */
    private ImageView mCloseIv;
    private final View.OnClickListener mAdClickListener = view -> adClick();

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener mAdTouchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adClick();
            return true;
        }

        return false;
    };

    @Override
    public ZFNativeAdInfo createAdInfo() {
        // The anonymous info object forwards all three view calls to this loader, so every view it
        // returns shares this loader's fields.
        return new BaseNativeAdInfo(mPosInfo, this) {
            @Override
            public View getNativeExpressAdView(ViewGroup container) {
                return getAdNativeExpressAdView();
            }

            @Override
            public View getNativePopView() {
                return getAdNativePopView();
            }

            @Override
            public void render(ViewGroup parent) {
                renderNativeAd(parent);
            }
        };
    }

    /**
     * 渲染数据
     */
    @Override
    @SuppressWarnings("all")
    public void renderView() {
        super.renderView();

        try {
            // onAdReceive takes a list, so the single ad info is wrapped in a one-element list.
            List<ZFNativeAdInfo> nativeAdInfoList = new ArrayList<>();

            nativeAdInfoList.add(getAdInfo());

            // The listener learns of the ad only after its image has been fetched. A preload
            // failure goes to onAdFailedListener with code 301 instead.
            mImageLoader.preLoadImage(mAdObject.getImgUrl(), new ImageLoaderCallback() {
                @Override
                public void onSuccess() {
                    // 图片预加载成功的回调
                    if (mAd != null && mAd.getAdListener() != null) {
                        mAd.getAdListener().onAdReceive(nativeAdInfoList);
                    }
                }

                @Override
                public void onError() {
                    ZFAdError zfAdError = new ZFAdError(301, "preload img failed");
                    onAdFailedListener(zfAdError);
                }
            });
        } catch (Throwable e) {

        }
    }

    //复原渲染
    public void renderNativeAd(ViewGroup container) {
        try {
            // Once the loader is released, rendering does nothing.
            if (isReleased()) return;

            ALog.d(TAG, "render...");

            // Passes the keen flag on only when a pop helper is registered for this ad info.
            if (getNativeAdPopHelper() != null && mAdObject != null) {
                getNativeAdPopHelper().isKeen(mAdObject.isKeen());
            }

            if (container != null && container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }

            // The close button is shown again in the same two cases where the close handler hides
            // the view: a SlideLRLayout parent or a tagged root.
            if (mNativeView != null && mNativeView.getParent() != null && mNativeView.getParent() instanceof SlideLRLayout) {
                if (mCloseIv != null) {
                    mCloseIv.setVisibility(View.VISIBLE);
                }
            }


            if (mNativeView != null && mNativeView.getTag() != null) {
                if (mCloseIv != null) {
                    mCloseIv.setVisibility(View.VISIBLE);
                }
            }

        } catch (Throwable e) {

        }
    }

    /**
     * 获取原生广告View
     */
    @SuppressLint("ClickableViewAccessibility")
    private View getAdNativeExpressAdView() {
        ViewGroup nativeAdView = null;
        try {
            if (isReleased() || mAdObject == null) {
                return null;
            }

            // The view is inflated without a parent, so the caller must attach it. Each call
            // replaces mNativeView and mCloseIv.
            nativeAdView = (ViewGroup) View.inflate(getContext(), R.layout.layout_channel_native, null);
            mNativeView = nativeAdView;

            ImageView channelImg = nativeAdView.findViewById(R.id.channel_native_iv);
            TextView channelNameTv = nativeAdView.findViewById(R.id.channel_native_name_tv);
            TextView channelDescTv = nativeAdView.findViewById(R.id.channel_native_desc_tv);
            ImageView iconIv = nativeAdView.findViewById(R.id.channel_native_ad_iv);
            mCloseIv = nativeAdView.findViewById(R.id.channel_native_close_iv);
            setCloseViewIcon(mCloseIv);

            closeEvent(nativeAdView, mCloseIv);

            loadPicView(channelImg);
            updateIcon(iconIv);

            String title = mAdObject.getTitle();
            String desc = mAdObject.getDesc();

            // The picture-only layout is used only when both title and description are empty. If
            // either one has text, both text views stay visible.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {//只有图片的时候隐藏布局
                channelNameTv.setVisibility(View.GONE);
                channelDescTv.setVisibility(View.GONE);

                getAdNativeFlowOnlyPicView(channelImg, iconIv, mCloseIv);//图片信息流
            } else {
                channelNameTv.setText("" + title);
                channelDescTv.setText("" + desc);
            }


            // Keen ads listen for touches on the whole root, and other ads listen for clicks on
            // the whole root.
            if (mAdObject.isKeen()) {
                nativeAdView.setOnTouchListener(mAdTouchListener);
            } else {
                nativeAdView.setOnClickListener(mAdClickListener);
            }

            return nativeAdView;
        } catch (Throwable e) {

        }

        // Reached when the loader is released, there is no ad object, or any step above throws.
        return null;
    }

    /**
     * 获取原生弹出view
     */
    public View getAdNativePopView() {
        ViewGroup nativeAdPopView = null;

        try {
            if (isReleased() || mAdObject == null) {
                return null;
            }

            // Marks the ad object as shown in pop form.
            mAdObject.isNativePop = true;

            nativeAdPopView = (ViewGroup) View.inflate(getContext(), R.layout.layout_channel_native_pop, null);
            mNativeView = nativeAdPopView;

            ImageView mChannelImg = nativeAdPopView.findViewById(R.id.channel_pic_iv);
            ImageView iconIv = nativeAdPopView.findViewById(R.id.iv_ad_icon);
            LinearLayout llPop = nativeAdPopView.findViewById(R.id.llPopClick);

            loadPicView(mChannelImg);
            updateIcon(iconIv);


            // In the pop view, a keen ad takes touches on the whole root, but a normal click
            // counts only inside the llPopClick area.
            if (this.mAdObject.isKeen()) {
                nativeAdPopView.setOnTouchListener(mAdTouchListener);
            } else {
                llPop.setOnClickListener(mAdClickListener);
            }

            return nativeAdPopView;
        } catch (Throwable e) {

        }

        return null;

    }

    @Override
    public void release() {
        super.release();

        // The pop helper for this ad info is removed only while an ad listener is attached.
        if (mAd != null && mAd.getAdListener() != null) {
            ZFAdUtil.removeNativeAdPopHelper(mAdInfo);
        }

        this.mNativeView = null;
    }

    /**
     * 加载icon
     */
    private void updateIcon(ImageView iconIv) {
        try {
            if (this.mAdObject == null || mImageLoader == null || iconIv == null) return;

            //处理图标
            mImageLoader.loadIcon(this.mAdObject.getIconUrl(), iconIv);
        } catch (Throwable e) {

        }
    }

    /**
     * 显示信息流原生布局 [没有广告名字和广告描述的图片信息流]
     */
    public void getAdNativeFlowOnlyPicView(ImageView channelImgView, ImageView iconIv, ImageView closeIv) {
        try {
            // Stretches the image to full width with 16dp margins on the left, top and right.
            // adjustViewBounds then lets the height follow the image's aspect ratio. A cast
            // failure skips the remaining steps.
            ViewGroup.MarginLayoutParams share_img_lay_params = (ViewGroup.MarginLayoutParams) channelImgView.getLayoutParams();
            share_img_lay_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            share_img_lay_params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            share_img_lay_params.setMargins(DisplayUtil.dp2px(16), DisplayUtil.dp2px(16), DisplayUtil.dp2px(16), 0);
            channelImgView.setLayoutParams(share_img_lay_params);
            channelImgView.setAdjustViewBounds(true);

            //只有图片的时候 icon放到图片的左下方
            setOnlyIconParams(channelImgView, iconIv);


            //设置关闭按钮
            setNativeFlowCloseIvParams(closeIv, channelImgView);
        } catch (Throwable e) {

        }
    }


    /**
     * 原生信息流只有图片时 关闭按钮的处理
     */
    public void setNativeFlowCloseIvParams(ImageView closeIv, ImageView channelImgView) {
        // Both views are needed, because the close button is positioned relative to the image's
        // id.
        if (closeIv == null || channelImgView == null) return;

        try {
            //关闭按钮的处理
            ViewGroup.MarginLayoutParams share_img_lay_params = (ViewGroup.MarginLayoutParams) closeIv.getLayoutParams();

            // Only RelativeLayout params accept rules. Any other params type leaves the close
            // button unchanged.
            if (share_img_lay_params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) share_img_lay_params;
                // Removes the right and bottom alignment, then places the button below the image
                // with right edges aligned. This puts it under the image's bottom-right corner,
                // opposite the icon.
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.removeRule(RelativeLayout.ALIGN_BOTTOM);

                // 添加新的布局规则
                params.addRule(RelativeLayout.BELOW, channelImgView.getId());
                params.addRule(RelativeLayout.ALIGN_RIGHT, channelImgView.getId());

                params.bottomMargin = DisplayUtil.dp2px(0);
                params.rightMargin = DisplayUtil.dp2px(0);


                // 设置修改后的 LayoutParams 到 View 上
                closeIv.setLayoutParams(params);
            }

        } catch (Throwable e) {

        }
    }

    /**
     * 加载广告图片
     */
    private void loadPicView(ImageView channelImgView) {
        // Each of the loader, ad object and target view is required; without one, no exposure or
        // error is reported.
        if (mImageLoader == null || mAdObject == null || channelImgView == null) return;

        // Exposure is counted when the image actually lands in the view, not when the view is
        // built. A load failure reaches onRenderFailed with code 302, but only if a listener
        // exists.
        mImageLoader.loadImage(mAdObject.getImgUrl(), channelImgView, new ImageLoaderCallback() {
            @Override
            public void onSuccess() {
                //原生添加曝光
                ALog.d(TAG, "开始曝光");
                onAdExposeListener();

            }

            @Override
            public void onError() {

                if (mAd != null && mAd.getAdListener() != null) {
                    ZFAdError error = new ZFAdError(302, "load img failed");
                    mAd.getAdListener().onRenderFailed(getAdInfo(), error);
                }
            }
        });
    }


    /**
     * 原生信息流只有图片时 icon的布局处理
     */
    private void setOnlyIconParams(ImageView channelImgView, ImageView iconIv) {
        // iconIv is not null-checked here; a failure is caught by the try block in
        // getAdNativeFlowOnlyPicView.
        ViewGroup.LayoutParams share_img_lay_params = iconIv.getLayoutParams();

        if (share_img_lay_params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) share_img_lay_params;
            // Moves the icon from beside the image to below its bottom-left corner, with a 16dp
            // bottom margin and no left margin.
            params.removeRule(RelativeLayout.RIGHT_OF);
            params.removeRule(RelativeLayout.ALIGN_BOTTOM);

            // 添加新的布局规则
            params.addRule(RelativeLayout.BELOW, channelImgView.getId());//放到图片的下方
            params.addRule(RelativeLayout.ALIGN_LEFT, channelImgView.getId());//icon的左侧是图片的左侧

            params.bottomMargin = DisplayUtil.dp2px(16);//底部边距
            params.leftMargin = DisplayUtil.dp2px(0);//左侧边距

            // 设置修改后的 LayoutParams 到 View 上
            iconIv.setLayoutParams(params);
        }

    }


    private void closeEvent(final ViewGroup adNativeView, ImageView closeIv) {
        try {
            if (closeIv == null) return;

            closeIv.setOnClickListener(v -> {

                try {
                    // Hides the view through SlideLRLayout.hideChild when that is the parent,
                    // otherwise sets it GONE when the root is tagged, otherwise leaves it as is.
                    // adClose runs in all three cases.
                    if (adNativeView != null && adNativeView.getParent() != null && adNativeView.getParent() instanceof SlideLRLayout) {
                        SlideLRLayout slideLRLayout = (SlideLRLayout) adNativeView.getParent();
                        slideLRLayout.hideChild();

                        adClose();
                    } else if (adNativeView != null && adNativeView.getTag() != null) {
                        adNativeView.setVisibility(View.GONE);
                        adClose();
                    } else {
                        adClose();
                    }

                } catch (Throwable e) {

                }
            });
        } catch (Throwable e) {

        }
    }

    /**
     * Returns null when the lookup throws, so callers must check for null.
     */
    private NativeAdPopHelper getNativeAdPopHelper() {
        try {
            return ZFAdUtil.getsNativeAdPopHelper(mAdInfo);
        } catch (Throwable e) {
            return null;
        }
    }
}
