package com.fl.saas.base.cache;

import android.content.Context;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.manager.api.ManagerLoader;
import com.fl.saas.base.manager.loader.BuilderAdLoader;
import com.fl.saas.base.rest.ConfigHelper;
import com.fl.saas.base.type.AdType;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.PreAdPlace;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 公共广告位预加载：初始化下发的公共策略，在有上下文后把广告加载进公共缓存
 */
public class PreloadHelper {

    private static final PreloadHelper sInstance = new PreloadHelper();
    private final List<PreAdPlace> adPlaces = new ArrayList<>();
    private final List<PreAdPlace> loading = new ArrayList<>();
    private Context preLoadContext;

    public static PreloadHelper getInstance() {
        return sInstance;
    }

    public synchronized void addAdPlace(List<PreAdPlace> places) {
        adPlaces.clear();
        adPlaces.addAll(places);
    }

    public void setPreLoadContext(Context context) {
        preLoadContext = context;
    }

    public synchronized void requestPreloadAd() {
        if (preLoadContext == null) {
            return;
        }
        for (PreAdPlace place : adPlaces) {
            AdType type = AdType.getType(place.position);
            if (type == null || loading.contains(place)) {
                continue;
            }
            loading.add(place);
            LogcatUtil.d("YdSDK-Preload", "preload:" + place.adPlace.place_id);
            AdPlace adPlace = copy(place.adPlace);
            new BuilderAdLoader<>(type, new ManagerLoader<AdapterAPI>() {
                @Override
                public Optional<Context> getContextOpt() {
                    return Optional.ofNullable(preLoadContext);
                }

                @Override
                public AdapterAPI bindAdapter(AdapterAPI adapter) {
                    return adapter;
                }

                @Override
                public boolean isFailedCallBack() {
                    return false;
                }

                @Override
                public void onAdFailed(YdError error) {
                }

                @Override
                public void onLoadFailed(YdError error) {
                    DeviceUtil.postUI(() -> done(place));
                }
            }).preload(adPlace, () -> DeviceUtil.postUI(() -> done(place)));
        }
    }

    /**
     * 每次预加载用策略原文重建广告位（加载会消耗广告源列表）
     */
    private static AdPlace copy(AdPlace adPlace) {
        try {
            return ConfigHelper.getInstance().handleData(new JSONObject(adPlace.getSourceStr()), "", adPlace.place_id);
        } catch (Exception e) {
            return adPlace;
        }
    }

    private synchronized void done(PreAdPlace place) {
        loading.remove(place);
    }
}
