/*
 * Draw ad callbacks. Per-item events carry the AcDrawData involved with the ad's AdInfo2,
 * onDrawListLoaded passes an untyped List, and onDrawReady passes only AdInfo2. loadConfig stands
 * apart, taking just an int width and height.
 */
package listener;

import com.belvovik.sdk.api.draw.AcDrawData;

import java.util.List;

import callback.AdLoadCallback;
import model.AdInfo2;

public interface DrawAdListener extends AdLoadCallback{
    void loadConfig(int width, int height);
    void onDrawShow(AcDrawData drawData, AdInfo2 adInfo2);
    void onDrawComplete(AcDrawData drawData, AdInfo2 adInfo2);
    void onDrawClick(AcDrawData drawData, AdInfo2 adInfo2);
    void onDrawDownload(AcDrawData drawData, AdInfo2 adInfo2);
    void onDrawClose(AcDrawData drawData, AdInfo2 adInfo2);
    void onDrawListLoaded(List list, AdInfo2 adInfo2);
    void onDrawReady(AdInfo2 adInfo2);
    void onDrawPlay(AcDrawData drawData, AdInfo2 adInfo2);
    void onDrawPause(AcDrawData drawData, AdInfo2 adInfo2);
}
