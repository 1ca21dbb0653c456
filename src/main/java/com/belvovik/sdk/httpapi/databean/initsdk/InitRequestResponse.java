/*
 * Holds the decoded result of an SDK init call: two int reporting settings, an order id and a list
 * of per-entry configuration items. Each ItemInitSdk carries ids, a channel number and several
 * third-party values. All top-level fields are public and also have getters and setters, so
 * callers may read or assign them either way, and nothing here validates them. The ints default to
 * 0, and list and orderId stay null until something sets them.
 */
package com.belvovik.sdk.httpapi.databean.initsdk;

import java.util.List;

public class InitRequestResponse {

    /**
     * Kept as an int rather than a boolean. The class puts no range on it, so any int set here
     * comes back unchanged from the getter.
     */
    public int is_regular_reporting;

    public int report_rate;

    /**
     * Null until setList is called. getList returns the same list reference that was stored, so
     * changes made through it show here too.
     */
    public List<ItemInitSdk> list;

    public int getIs_regular_reporting() {
        return is_regular_reporting;
    }

    public List<ItemInitSdk> getList() {
        return list;
    }

    public void setIs_regular_reporting(int is_regular_reporting) {
        this.is_regular_reporting = is_regular_reporting;
    }

    public void setList(List<ItemInitSdk> list) {
        this.list = list;
    }


    /**
     * Declared among the accessors, but it is an ordinary public field like the others and is null
     * by default.
     */
    public String orderId;

    public int getReport_rate() {
        return report_rate;
    }

    public void setReport_rate(int report_rate) {
        this.report_rate = report_rate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }


    /**
     * Plain holder for one configuration entry. Its fields are package-private, so code outside
     * this package reaches them only through the getters and setters below.
     */
    public class ItemInitSdk {
        String appId;

        String ads_id;

        String channelNumber;

        String thirdUrl;

        String thirdChannel;

        /**
         * The only numeric field of the entry, and 0 unless it is set.
         */
        int thirdNum;

        String thirdAppKey;

        public String getAppId() {
            return appId;
        }

        public String getAds_id() {
            return ads_id;
        }

        public String getChannelNumber() {
            return channelNumber;
        }

        public String getThirdUrl() {
            return thirdUrl;
        }

        public String getThirdChannel() {
            return thirdChannel;
        }

        public int getThirdNum() {
            return thirdNum;
        }

        public String getThirdAppKey() {
            return thirdAppKey;
        }

        public String getThirdSecret() {
            return thirdSecret;
        }

        public String getThirdAdsId() {
            return thirdAdsId;
        }

        public String getThirdAppId() {
            return thirdAppId;
        }

        String thirdSecret;

        String thirdAdsId;

        String thirdAppId;


        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAds_id(String ads_id) {
            this.ads_id = ads_id;
        }

        public void setChannelNumber(String channelNumber) {
            this.channelNumber = channelNumber;
        }

        public void setThirdUrl(String thirdUrl) {
            this.thirdUrl = thirdUrl;
        }

        public void setThirdChannel(String thirdChannel) {
            this.thirdChannel = thirdChannel;
        }

        public void setThirdNum(int thirdNum) {
            this.thirdNum = thirdNum;
        }

        public void setThirdAppKey(String thirdAppKey) {
            this.thirdAppKey = thirdAppKey;
        }

        public void setThirdSecret(String thirdSecret) {
            this.thirdSecret = thirdSecret;
        }

        public void setThirdAdsId(String thirdAdsId) {
            this.thirdAdsId = thirdAdsId;
        }

        public void setThirdAppId(String thirdAppId) {
            this.thirdAppId = thirdAppId;
        }

        /**
         * Prints every field, with strings wrapped in single quotes and thirdNum bare, e.g.
         * appId='a', thirdNum=2.
         */
        @Override
        public String toString() {
            return "ItemInitSdk{" +
                    "appId='" + appId + '\'' +
                    ", ads_id='" + ads_id + '\'' +
                    ", channelNumber='" + channelNumber + '\'' +
                    ", thirdUrl='" + thirdUrl + '\'' +
                    ", thirdChannel='" + thirdChannel + '\'' +
                    ", thirdNum=" + thirdNum +
                    ", thirdAppKey='" + thirdAppKey + '\'' +
                    ", thirdSecret='" + thirdSecret + '\'' +
                    ", thirdAdsId='" + thirdAdsId + '\'' +
                    ", thirdAppId='" + thirdAppId + '\'' +
                    '}';
        }
    }

}
