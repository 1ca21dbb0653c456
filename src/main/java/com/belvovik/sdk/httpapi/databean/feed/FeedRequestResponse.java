/*
 * Turns one DataInfoflowV5 message into a mutable bean holding two lists of ad entries that are
 * built the same way: one from the message's strategy entries and one from its bid entries.
 * DataFormProtobufData copies the top-level values and the inherited order id. It fills
 * strategyArr and then bidArr, each in message index order, and copies a per-entry price into
 * every entry. Several top-level values, such as runWay and the two timeouts, are not read by the
 * factory and change only through setters. The list getters hand out the stored lists themselves.
 */
package com.belvovik.sdk.httpapi.databean.feed;

import com.belvovik.sdk.Response.flow.Flow;
import com.belvovik.sdk.common.network.core.HttpResponseData;

import java.util.ArrayList;
import java.util.List;

public class FeedRequestResponse extends HttpResponseData {
    private String dynamicKey;
    private int strategyIdentifier;
    private String strategyStr;
    private int parallelNumber;
    /**
     * Starts at 0 and changes only through setFillingStrategy; the factory does not read it from
     * the message.
     */
    private int fillingStrategy = 0;
    /**
     * runWay, bidTimeOut and globalTimeOut are set only through their setters, so they are 0 after
     * DataFormProtobufData; this code fixes no unit or range for them.
     */
    private int runWay;
    /**
     * Top-level price, separate from each entry's adPrice; the factory leaves it at 0.
     */
    private int adPrice;
    private int bidTimeOut;
    private int globalTimeOut;
    private List<StrategyArrDTO> strategyArr;
    /**
     * Uses the same element type as strategyArr. It is null until setBidArr or the factory runs,
     * and afterwards it holds a non-null list that may be empty.
     */
    private List<StrategyArrDTO> bidArr;


    /**
     * Builds a fresh bean on each call. The two lists are built independently, so an ad present in
     * both parts of the message becomes two distinct DTO objects, and a change to one does not
     * touch the other.
     */
    public static FeedRequestResponse DataFormProtobufData(Flow.DataInfoflowV5 data) {
        FeedRequestResponse requestResponse = new FeedRequestResponse();
        requestResponse.setDynamicKey(data.getDynamicKey());
        requestResponse.setParallelNumber(data.getParallelNumber());
        requestResponse.setStrategyIdentifier(data.getStrategyIdentifier());
        requestResponse.setOrderId(data.getOrderId());
        List<StrategyArrDTO> list = new ArrayList<>();
        List<StrategyArrDTO> listBid = new ArrayList<>();
        int count = data.getStrategyArrDTOCount();
        for (int i = 0; i < count; ++i) {
            Flow.StrategyArrDTOInfoflowV5 targetDTO = data.getStrategyArrDTO(i);

            StrategyArrDTO dto = new StrategyArrDTO();
            dto.setAdsId(targetDTO.getAdsId());
            dto.setAppId(targetDTO.getAppId());
            dto.setChannelIdentifier(targetDTO.getChannelIdentifier());
            // The order id comes from the outer message, so every entry in both lists shares the
            // response's value.
            dto.setOrderId(data.getOrderId());
            dto.setSecretKey(targetDTO.getSecretKey());
            dto.setThirdAppId(targetDTO.getThirdAppId());
            dto.setThirdAdsId(targetDTO.getThirdAdsId());
            dto.setThirdUnitId(targetDTO.getThirdUnitId());
            // The price is copied per entry; the bean's own top-level adPrice is not touched.
            dto.setAdPrice(targetDTO.getAdPrice());
            list.add(dto);
        }
        requestResponse.setStrategyArr(list);

        // The count is read again on each pass rather than cached. With zero bid entries the body
        // never runs, and bidArr is set to an empty list.
        for (int i = 0; i < data.getBidArrDTOCount(); ++i) {
            Flow.StrategyArrDTOInfoflowV5 targetDTO = data.getBidArrDTO(i);

            StrategyArrDTO dto = new StrategyArrDTO();
            dto.setAdsId(targetDTO.getAdsId());
            dto.setAppId(targetDTO.getAppId());
            dto.setChannelIdentifier(targetDTO.getChannelIdentifier());
            // Same outer order id as in the strategy loop, so entries from both lists can be
            // matched to one response.
            dto.setOrderId(data.getOrderId());
            dto.setSecretKey(targetDTO.getSecretKey());
            dto.setThirdAppId(targetDTO.getThirdAppId());
            dto.setThirdAdsId(targetDTO.getThirdAdsId());
            dto.setThirdUnitId(targetDTO.getThirdUnitId());
            dto.setAdPrice(targetDTO.getAdPrice());
            listBid.add(dto);
        }
        requestResponse.setBidArr(listBid);
        return requestResponse;
    }

    public int getAdPrice() {
        return adPrice;
    }

    /**
     * Returns the stored list itself, so changes through it change this bean.
     */
    public List<StrategyArrDTO> getBidArr() {
        return bidArr;
    }

    public int getBidTimeOut() {
        return bidTimeOut;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public int getFillingStrategy() {
        return fillingStrategy;
    }

    public int getGlobalTimeOut() {
        return globalTimeOut;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    public int getRunWay() {
        return runWay;
    }

    /**
     * Returns the stored list itself, so changes through it change this bean.
     */
    public List<StrategyArrDTO> getStrategyArr() {
        return strategyArr;
    }

    public int getStrategyIdentifier() {
        return strategyIdentifier;
    }

    public String getStrategyStr() {
        return strategyStr;
    }

    public void setAdPrice(int adPrice) {
        this.adPrice = adPrice;
    }

    public void setBidArr(List<StrategyArrDTO> bidArr) {
        this.bidArr = bidArr;
    }

    public void setBidTimeOut(int bidTimeOut) {
        this.bidTimeOut = bidTimeOut;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public void setFillingStrategy(int fillingStrategy) {
        this.fillingStrategy = fillingStrategy;
    }

    public void setGlobalTimeOut(int globalTimeOut) {
        this.globalTimeOut = globalTimeOut;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
    }

    public void setRunWay(int runWay) {
        this.runWay = runWay;
    }

    public void setStrategyArr(List<StrategyArrDTO> strategyArr) {
        this.strategyArr = strategyArr;
    }

    public void setStrategyIdentifier(int strategyIdentifier) {
        this.strategyIdentifier = strategyIdentifier;
    }

    public void setStrategyStr(String strategyStr) {
        this.strategyStr = strategyStr;
    }

    /**
     * Prints both lists and orderId; the top-level adPrice, runWay, the timeouts and
     * fillingStrategy are left out.
     */
    @Override
    public String toString() {
        return "BannerRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", strategyStr='" + strategyStr + '\'' +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", bidArr=" + bidArr +
                ", orderId=" + orderId +
                '}';
    }

    //广告信息下发的列表
    public static class StrategyArrDTO {
        /**
         * This nested type is distinct from the identically named types in the banner and
         * draw-flow beans, and only this one carries adPrice.
         */
        private String appId;
        private String channelIdentifier;
        private String adsId;
        private String thirdAdsId;
        private String thirdAppId;
        private String orderId;
        /**
         * isTest and isLogo are not filled by DataFormProtobufData, so they stay 0 unless their
         * setters are called.
         */
        private int isTest;
        private String secretKey;
        private int isLogo;
        private String thirdUnitId;
        /**
         * The factory fills this from each message entry, in strategyArr and in bidArr alike.
         */
        private int adPrice;

        public int getAdPrice() {
            return adPrice;
        }

        public String getAdsId() {
            return adsId;
        }

        public String getAppId() {
            return appId;
        }

        public String getChannelIdentifier() {
            return channelIdentifier;
        }

        public int getIsLogo() {
            return isLogo;
        }

        public int getIsTest() {
            return isTest;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getThirdAdsId() {
            return thirdAdsId;
        }

        public String getThirdAppId() {
            return thirdAppId;
        }

        public String getThirdUnitId() {
            return thirdUnitId;
        }

        public void setAdPrice(int adPrice) {
            this.adPrice = adPrice;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setChannelIdentifier(String channelIdentifier) {
            this.channelIdentifier = channelIdentifier;
        }

        public void setIsLogo(int isLogo) {
            this.isLogo = isLogo;
        }

        public void setIsTest(int isTest) {
            this.isTest = isTest;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public void setThirdAdsId(String thirdAdsId) {
            this.thirdAdsId = thirdAdsId;
        }

        public void setThirdAppId(String thirdAppId) {
            this.thirdAppId = thirdAppId;
        }

        public void setThirdUnitId(String thirdUnitId) {
            this.thirdUnitId = thirdUnitId;
        }

        /**
         * The text lists the entry's identity and flag fields but not adPrice, so read prices
         * through getAdPrice when checking them.
         */
        @Override
        public String toString() {
            return "StrategyArrDTO{" +
                    "appId='" + appId + '\'' +
                    ", channelIdentifier='" + channelIdentifier + '\'' +
                    ", adsId='" + adsId + '\'' +
                    ", thirdAdsId='" + thirdAdsId + '\'' +
                    ", thirdAppId='" + thirdAppId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", isTest=" + isTest +
                    ", secretKey='" + secretKey + '\'' +
                    ", isLogo=" + isLogo +
                    ", thirdUnitId='" + thirdUnitId + '\'' +
                    '}';
        }

    }
}
