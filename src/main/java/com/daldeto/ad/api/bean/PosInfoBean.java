/*
 * Holds one ad position mapping from the init response: the app's posId, the third-party position
 * and app ids, the platform type, the price and the countdown. toBean fills these from JSON, but
 * expand and reqId are never read from JSON and are set only through their setters. Equality and
 * hashing use only posId, thirdPosId and posPlatform, so two entries differing just in price or
 * ids count as equal in sets and maps.
 */
package com.daldeto.ad.api.bean;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

/**
 * @说明: 广告信息映射列表
 **/
public class PosInfoBean implements Serializable {
    private String posName;
    private String posId;
    private String thirdPosId;
    // 广告平台类型
    private String posPlatform;

    private String thirdAppId;

    private String appid;

    /**
     * 相应的 价格
     */
    private int price;
    /**
     * 倒计时
     */
    private int countdown;
    /**
     * 认证平台主键id
     */
    private String id;

    /**
     * 返回的信息唯一ID
     */
    private String expand;

    /**
     * 当前posId唯一id
     */
    private String reqId;

    /**
     * @param jsonString json
     * @return 广告平台 posId
     */
    public static PosInfoBean toBean(String jsonString) {
        PosInfoBean bb = new PosInfoBean();
        try {
            // Only this constructor can throw. On malformed JSON no field is assigned, leaving the
            // strings null and the numbers 0, while missing keys give empty strings or 0.
            JSONObject jo = new JSONObject(jsonString);
            String posName = jo.optString("name");
            String posId = jo.optString("posid");
            String thirdPosId = jo.optString("thirdposid");
            // The JSON key type becomes posPlatform, which FunctionConfig compares against
            // platform type names.
            String posPlatform = jo.optString("type");
            String thirdAppId = jo.optString("thirdappid");
            String appid = jo.optString("appid");
            // A missing or unparsable price becomes 0, the same value getFirstPosInfoPrice returns
            // when nothing matches.
            int price = jo.optInt("price");
            int countdown = jo.optInt("countdown");
            String id = jo.optString("id");
            bb.posName = posName;
            bb.posId = posId;
            bb.thirdPosId = thirdPosId;
            bb.thirdAppId = thirdAppId;
            bb.posPlatform = posPlatform;
            bb.appid = appid;
            bb.price = price;
            bb.countdown = countdown;
            bb.id = id;
        } catch (Throwable ignored) {
        }
        return bb;
    }

    public String getAppid() {
        return appid;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getExpand() {
        return expand;
    }

    public String getId() {
        return id;
    }

    public String getPosId() {
        return posId;
    }

    public String getPosName() {
        return posName;
    }

    public String getPosPlatform() {
        return posPlatform;
    }

    public int getPrice() {
        return price;
    }

    public String getReqId() {
        return reqId;
    }

    public String getThirdAppId() {
        return thirdAppId;
    }

    public String getThirdPosId() {
        return thirdPosId;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PosInfoBean that = (PosInfoBean) o;
        // Compares the same three fields that hashCode uses, so equal beans share a hash.
        return posId.equals(that.posId) &&
                thirdPosId.equals(that.thirdPosId) &&
                posPlatform.equals(that.posPlatform);
    }

    @Override
    public int hashCode() {
        return Objects.hash(posId, thirdPosId, posPlatform);
    }

    @Override
    public String toString() {
        return "PosInfoBean{" +
                "posName='" + posName + '\'' +
                ", posId='" + posId + '\'' +
                ", thirdPosId='" + thirdPosId + '\'' +
                ", posPlatform='" + posPlatform + '\'' +
                ", thirdAppId='" + thirdAppId + '\'' +
                ", appid='" + appid + '\'' +
                ", id='" + id + '\'' +
                ", expand='" + expand + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
