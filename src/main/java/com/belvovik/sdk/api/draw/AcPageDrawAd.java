/*
 * Process-wide settings holder for a paged draw-ad screen. The draw and flow ids, the user id,
 * extra info, the reward flag and the listener are stored on one shared instance, so separate
 * screens can write and read them. It starts no loads itself. Values persist until they are
 * overwritten, and showReward starts false.
 */
package com.belvovik.sdk.api.draw;

public class AcPageDrawAd {

    //用户id
    private String userId;
    private String drawId;
    private String flowId;
    private String extraInfo;
    private boolean showReward = false;
    /**
     * Created lazily on the first getInstance call, without locking, and then returned on every
     * later call.
     */
    private static AcPageDrawAd instance;
    private AcDrawAdListener acDrawAdListener;

    public static AcPageDrawAd getInstance() {
        if (instance == null) {
            instance = new AcPageDrawAd();
        }
        return instance;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFlowId() {
        return flowId;
    }

    /**
     * Returns the stored acDrawAdListener, which is null until setFnDrawAdListener is called.
     */
    public AcDrawAdListener getFnDrawAdListener() {
        return acDrawAdListener;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isShowReward() {
        return showReward;
    }

    public void setDrawId(String drawId) {
        this.drawId = drawId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setFnDrawAdListener(AcDrawAdListener fnDrawAdListener) {
        this.acDrawAdListener = fnDrawAdListener;
    }

    public void setShowReward(boolean showReward) {
        this.showReward = showReward;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
