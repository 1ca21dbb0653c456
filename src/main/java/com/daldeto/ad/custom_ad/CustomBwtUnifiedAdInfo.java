/*
 * Supplies a unified ad's icon, title, description and image from a CustomAdPosResult given
 * through setAdObject. Until it is set, each of these getters and the pattern type return null;
 * afterwards the pattern type is always one image with two text fields. The image list is always
 * null, and the three-argument bind calls the four-argument bind with null for the other clickable
 * views.
 */
package com.daldeto.ad.custom_ad;

import android.content.Context;
import android.view.View;

import com.daldeto.ad.BaseUnifiedAdInfo;
import com.daldeto.ad.ZFUnifiedADContainer;
import com.daldeto.ad.ad.adapter.AdapterAdLoaderImp;
import com.daldeto.ad.ad.bean.ZFUnifiedAdPatternType;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.custom_ad.http.CustomAdPosResult;

import java.util.List;

public abstract class CustomBwtUnifiedAdInfo extends BaseUnifiedAdInfo {
    private CustomAdPosResult mAdObject;

    public CustomBwtUnifiedAdInfo(PosInfoBean posInfoBean, AdapterAdLoaderImp adLoader) {
        super(posInfoBean, adLoader);
    }

    @Override
    public void bindZFAdToView(Context context, ZFUnifiedADContainer container, List<View> clickableChildrenViews) {
        bindZFAdToView(context, container, clickableChildrenViews, null);
    }

    @Override
    public String getZFIconUrl() {
        if (mAdObject != null) return mAdObject.getIconUrl();
        return null;
    }

    @Override
    public String getZFTitle() {
        if (mAdObject != null) return mAdObject.getTitle();
        return null;
    }

    @Override
    public String getZFDesc() {
        if (mAdObject != null) return mAdObject.getDesc();
        return null;
    }

    @Override
    public ZFUnifiedAdPatternType getZFAdPatternType() {
        if (mAdObject != null)
            return ZFUnifiedAdPatternType.NATIVE_1IMAGE_2TEXT;
        return null;
    }

    @Override
    public List<String> getZFImgList() {
        return null;
    }

    @Override
    public String getZFImgUrl() {
        if (mAdObject != null) return mAdObject.getImgUrl();
        return null;
    }

    public void setAdObject(CustomAdPosResult mAdObject) {
        this.mAdObject = mAdObject;
    }
}
