/*
 * Holds the display data for a native ad, such as texts, image and video sizes, logo bitmaps and
 * an integer ECPM, and reports that ECPM through the MediaExtraInfo interface. Subclasses supply
 * the abstract bind, render and view methods. The one concrete piece of logic is handleBindView,
 * which puts a wrapper view group around a view group and picks between two strategies: if the
 * view already sits in a parent, the wrapper replaces it in that parent; otherwise its children
 * are moved into a copy of the view and the wrapper is nested inside it.
 */
package com.fl.saas.common.pojo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fl.saas.common.util.ViewHelper;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.api.MediaExtraInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
@Deprecated
public abstract class InnerNativePoJo implements MediaExtraInfo {

    private String adLogoUrl;
    private String adOriginName;
    private String btnText;
    private int imgWidth;
    private int imgHeight;
    private String desc;
    private String title;
    private List<String> imgList;
    private String iconUrl;
    private String imgUrl;
    private Bitmap adLogoBitmap;
    private Bitmap cornerMark;
    private String appPage;
    private int videoWidth;
    private int videoHeight;
    private double videoDuration;
    private int videoOrientation;
    /**
     * Stored only through setECPM and returned unchanged by getECPM.
     */
    private int ecpm;
    private String acType;

    @Deprecated
    public String getAcType() {
        return acType;
    }

    @Deprecated
    public void setAcType(String acType) {
        this.acType = acType;
    }


    @Deprecated
    public abstract void bindViewGroup(ViewGroup viewGroup);

    @Deprecated
    public abstract void bindClickViews(List<View> clickViews);

    @Deprecated
    public abstract void render();

    @Deprecated
    public abstract View getAdView();

    /**
     * Wraps vg with realAdView. Attached vg: realAdView takes vg's slot in the parent and holds
     * vg. Detached vg: the result is vg > realAdView > copy of vg > vg's former children. Every
     * failure is printed and swallowed, so the method never throws.
     */
    public void handleBindView(Context context, ViewGroup vg, ViewGroup realAdView) {
        try {
            ViewParent parent = vg.getParent();
            if (parent != null) {
                ViewGroup.LayoutParams layoutParams = vg.getLayoutParams();
                // The index and layout params are read before vg is detached, so realAdView can be
                // put back at the same position with the same sizing and the sibling order stays
                // the same.
                int index = ((ViewGroup) parent).indexOfChild(vg);
                // vg must lose its parent before realAdView.addView(vg), because a view that still
                // has a parent can't be added to another ViewGroup.
                ViewHelper.removeParent(vg);
                realAdView.addView(vg);
                ((ViewGroup) parent).addView(realAdView, index, layoutParams);
                LogcatUtil.d("YdSDK-NativePoJo", "  handleBindView vg parent is not empty");
                return;
            }
            LogcatUtil.d("YdSDK-NativePoJo", "handleBindView vg parent is empty");
            // These params are vg's own. They are reused both for the copy inside realAdView and
            // for realAdView inside vg.
            ViewGroup.LayoutParams layoutParams = vg.getLayoutParams();
            List<View> subViews = new ArrayList<>();
            // Always taking index 0 keeps the original order, because each removal shifts the rest
            // down. For children A, B, C, the list ends as [A, B, C]. Removing each child clears
            // its parent so it can be added to the copy.
            while (vg.getChildCount() > 0) {
                View childAt = vg.getChildAt(0);
                vg.removeViewAt(0);
                subViews.add(childAt);
            }

            ViewGroup realContentView = null;
            //复制 非一层嵌套时 适配
            Class<? extends ViewGroup> mClass = vg.getClass();
            try {
                // getConstructor finds only a public (Context) constructor. A class without one
                // throws here, and the catch leaves realContentView null, so the FrameLayout
                // fallback below is used.
                Constructor<? extends ViewGroup> constructor = mClass.getConstructor(Context.class);
                realContentView = constructor.newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (realContentView == null) {
                LogcatUtil.e("自渲染view创建异常");
                realContentView = new FrameLayout(context);
            }
            for (int i = 0; i < subViews.size(); i++) {
                // This check is true only when the reflective copy succeeded. Only then are each
                // child's existing layout params passed explicitly, since they were made for vg's
                // class.
                if (realContentView.getClass() == vg.getClass()) {
                    realContentView.addView(subViews.get(i), subViews.get(i).getLayoutParams());
                } else {
                    realContentView.addView(subViews.get(i));
                }
            }
            //添加到rootView 中，尝试添加 LayoutParams
            try {
                // If realAdView rejects vg's params, the copy is added again with default params.
                realAdView.addView(realContentView, layoutParams);
            } catch (Exception e) {
                realAdView.addView(realContentView);
                e.printStackTrace();
            }

            try {
                // vg was emptied above, so after this step realAdView is its only child.
                vg.addView(realAdView, layoutParams);
            } catch (Exception e) {
                vg.addView(realAdView);
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty default. Subclasses may override it.
     */
    public void closeAd() {

    }

    ;

    @Deprecated
    public Bitmap getCornerMark() {
        return cornerMark;
    }

    @Deprecated
    public void setCornerMark(Bitmap cornerMark) {
        this.cornerMark = cornerMark;
    }

    @Deprecated
    public String getAdOriginName() {
        return adOriginName;
    }

    @Deprecated
    public void setAdOriginName(String adOriginName) {
        this.adOriginName = adOriginName;
    }

    @Deprecated
    public Bitmap getAdLogoBitmap() {
        return adLogoBitmap;
    }

    @Deprecated
    public void setAdLogoBitmap(Bitmap adLogoBitmap) {
        this.adLogoBitmap = adLogoBitmap;
    }

    @Deprecated
    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    @Deprecated
    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    @Deprecated
    public String getBtnText() {
        return btnText;
    }

    @Deprecated
    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    @Deprecated
    public int getImgWidth() {
        return imgWidth;
    }

    @Deprecated
    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    @Deprecated
    public int getImgHeight() {
        return imgHeight;
    }

    @Deprecated
    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    @Deprecated
    public String getDesc() {
        return desc;
    }

    @Deprecated
    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Deprecated
    public String getTitle() {
        return title;
    }

    @Deprecated
    public void setTitle(String title) {
        this.title = title;
    }

    @Deprecated
    public List<String> getImgList() {
        return imgList;
    }

    @Deprecated
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    @Deprecated
    public String getIconUrl() {
        return iconUrl;
    }

    @Deprecated
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Deprecated
    public String getImgUrl() {
        return imgUrl;
    }

    @Deprecated
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Deprecated
    public String getAppPage() {
        return appPage;
    }

    @Deprecated
    public void setAppPage(String appPage) {
        this.appPage = appPage;
    }

    @Deprecated
    public int getVideoWidth() {
        return videoWidth;
    }

    @Deprecated
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    @Deprecated
    public int getVideoHeight() {
        return videoHeight;
    }

    @Deprecated
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    @Deprecated
    public double getVideoDuration() {
        return videoDuration;
    }

    @Deprecated
    public void setVideoDuration(double videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Deprecated
    public int getVideoOrientation() {
        return videoOrientation;
    }

    @Deprecated
    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }

    @Override
    @Deprecated
    public int getECPM() {
        return ecpm;
    }

    @Deprecated
    public void setECPM(int ecpm) {
        this.ecpm = ecpm;
    }
}
