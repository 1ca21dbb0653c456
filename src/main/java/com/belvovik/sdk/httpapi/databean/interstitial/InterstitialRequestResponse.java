/*
 * Builds the app-side model of an interstitial ad strategy response from its protobuf form.
 * DataFormProtobufData reads the top-level settings from an Interstitial.DataInterstitialV5
 * message. It then converts each repeated strategy entry and each repeated bid entry into a
 * StrategyArrDTO, filling two separate lists. Both lists use the one nested StrategyArrDTO type,
 * and every entry receives the message's top-level order id rather than a value of its own. The
 * class extends HttpResponseData, from which the order id accessors used here are inherited.
 */
package com.belvovik.sdk.httpapi.databean.interstitial;

import com.belvovik.sdk.Response.interstitial.Interstitial;
import com.belvovik.sdk.common.network.core.HttpResponseData;

import java.util.ArrayList;
import java.util.List;

public class InterstitialRequestResponse extends HttpResponseData {

    private String dynamicKey;

    private int strategyIdentifier;

    private int globalTimeOut;
    /**
     * Both timeouts are copied from the message as plain ints; no unit or range is applied here.
     */
    private int bidTimeOut;

    private int runWay;

    private int parallelNumber;

    /**
     * Filled in message order by DataFormProtobufData, so entry i here comes from
     * getStrategyArrDTO(i).
     */
    private List<StrategyArrDTO> strategyArr;


    /**
     * Has the same element type as strategyArr but is filled from the message's bid entries. It is
     * a second list so the two groups stay apart.
     */
    private List<StrategyArrDTO> bidArr;

    /**
     * Starts at 0, and the protobuf conversion never assigns it. A response built by
     * DataFormProtobufData therefore reports 0 unless setFillingStrategy is called afterwards.
     */
    private int fillingStrategy = 0;


    public List<StrategyArrDTO> getBidArr() {
        return bidArr;
    }

    public int getBidTimeOut() {
        return bidTimeOut;
    }

    public void setBidArr(List<StrategyArrDTO> bidArr) {
        this.bidArr = bidArr;
    }

    public void setBidTimeOut(int bidTimeOut) {
        this.bidTimeOut = bidTimeOut;
    }

    public void setGlobalTimeOut(int globalTimeOut) {
        this.globalTimeOut = globalTimeOut;
    }

    public int getGlobalTimeOut() {
        return globalTimeOut;
    }

    public int getFillingStrategy() {
        return fillingStrategy;
    }

    public void setFillingStrategy(int fillingStrategy) {
        this.fillingStrategy = fillingStrategy;
    }

    public int getRunWay() {
        return runWay;
    }

    public void setRunWay(int runWay) {
        this.runWay = runWay;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public int getStrategyIdentifier() {
        return strategyIdentifier;
    }

    public void setStrategyIdentifier(int strategyIdentifier) {
        this.strategyIdentifier = strategyIdentifier;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
    }

    public List<StrategyArrDTO> getStrategyArr() {
        return strategyArr;
    }

    public void setStrategyArr(List<StrategyArrDTO> strategyArr) {
        this.strategyArr = strategyArr;
    }

    /**
     * Static nested, so it can be created without an enclosing response, as DataFormProtobufData
     * does for each entry.
     */
    public static class StrategyArrDTO {

        private String appId;
        private String channelIdentifier;
        private String adsId;
        private String thirdAdsId;
        private String thirdAppId;
        private String orderId;
        private String secretKey;
        private String thirdUnitId;
        /**
         * The only numeric field. It is copied as-is from the protobuf entry, and toString below
         * does not print it.
         */
        private int adPrice;

        public int getAdPrice() {
            return adPrice;
        }

        public void setAdPrice(int adPrice) {
            this.adPrice = adPrice;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getChannelIdentifier() {
            return channelIdentifier;
        }

        public void setChannelIdentifier(String channelIdentifier) {
            this.channelIdentifier = channelIdentifier;
        }

        public String getAdsId() {
            return adsId;
        }

        public void setAdsId(String adsId) {
            this.adsId = adsId;
        }

        public String getThirdAdsId() {
            return thirdAdsId;
        }

        public void setThirdAdsId(String thirdAdsId) {
            this.thirdAdsId = thirdAdsId;
        }

        public String getThirdAppId() {
            return thirdAppId;
        }

        public void setThirdAppId(String thirdAppId) {
            this.thirdAppId = thirdAppId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public String getThirdUnitId() {
            return thirdUnitId;
        }

        public void setThirdUnitId(String thirdUnitId) {
            this.thirdUnitId = thirdUnitId;
        }

        @Override
        public String toString() {
            return "StrategyArrDTO{" +
                    "appId='" + appId + '\'' +
                    ", channelIdentifier='" + channelIdentifier + '\'' +
                    ", adsId='" + adsId + '\'' +
                    ", thirdAdsId='" + thirdAdsId + '\'' +
                    ", thirdAppId='" + thirdAppId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", secretKey='" + secretKey + '\'' +
                    ", thirdUnitId='" + thirdUnitId + '\'' +
                    '}';
        }
    }

    /**
     * Copies the scalar settings first, then the two repeated groups. Both lists are created
     * before the loops, so a message with no strategy or bid entries yields empty lists, not null.
     * For example, a message with 3 strategy entries and 1 bid entry gives a strategyArr of size 3
     * and a bidArr of size 1, and all four entries carry the same orderId. fillingStrategy is not
     * read from the message.
     */
    public static InterstitialRequestResponse DataFormProtobufData (Interstitial.DataInterstitialV5 dataInterstitialV5){
        InterstitialRequestResponse dataInterstitial = new InterstitialRequestResponse();
        dataInterstitial.setDynamicKey(dataInterstitialV5.getDynamicKey());
        dataInterstitial.setParallelNumber(dataInterstitialV5.getParallelNumber());
        dataInterstitial.setStrategyIdentifier(dataInterstitialV5.getStrategyIdentifier());
        // setOrderId is not declared in this class, so it is inherited from HttpResponseData. The
        // same value is also stamped onto each entry in the loops below.
        dataInterstitial.setOrderId(dataInterstitialV5.getOrderId());
        dataInterstitial.setRunWay(dataInterstitialV5.getRunWay());
        dataInterstitial.setGlobalTimeOut(dataInterstitialV5.getGlobalTimeOut());
        dataInterstitial.setBidTimeOut(dataInterstitialV5.getBidTimeOut());

        List<StrategyArrDTO> strategyArrDTOS = new ArrayList<>();
        List<StrategyArrDTO> bidArrDTOS = new ArrayList<>();
        for(int i=0;i<(dataInterstitialV5.getStrategyArrDTOCount());i++){
            Interstitial.StrategyArrDTOInterstitialV5 strategyArrDTOInterstitial = dataInterstitialV5.getStrategyArrDTO(i);
            StrategyArrDTO strategyArrDTO = new StrategyArrDTO();
            strategyArrDTO.setAdsId(strategyArrDTOInterstitial.getAdsId());
            strategyArrDTO.setAppId(strategyArrDTOInterstitial.getAppId());
            strategyArrDTO.setChannelIdentifier(strategyArrDTOInterstitial.getChannelIdentifier());
            // Entries take the top-level order id, so all entries of one response share it.
            strategyArrDTO.setOrderId(dataInterstitialV5.getOrderId());
            strategyArrDTO.setSecretKey(strategyArrDTOInterstitial.getSecretKey());
            strategyArrDTO.setThirdAppId(strategyArrDTOInterstitial.getThirdAppId());
            strategyArrDTO.setThirdAdsId(strategyArrDTOInterstitial.getThirdAdsId());
            strategyArrDTO.setThirdUnitId(strategyArrDTOInterstitial.getThirdUnitId());
            strategyArrDTO.setAdPrice(strategyArrDTOInterstitial.getAdPrice());
            strategyArrDTOS.add(strategyArrDTO);
        }
        dataInterstitial.setStrategyArr(strategyArrDTOS);
        // Applies the same field mapping as the loop above, reading bid entries by index. A change
        // to the mapping has to be made in both loops.
        for(int i=0;i<(dataInterstitialV5.getBidArrDTOCount());i++){
            Interstitial.StrategyArrDTOInterstitialV5 strategyArrDTOInterstitial = dataInterstitialV5.getBidArrDTO(i);
            StrategyArrDTO strategyArrDTO = new StrategyArrDTO();
            strategyArrDTO.setAdsId(strategyArrDTOInterstitial.getAdsId());
            strategyArrDTO.setAppId(strategyArrDTOInterstitial.getAppId());
            strategyArrDTO.setChannelIdentifier(strategyArrDTOInterstitial.getChannelIdentifier());
            strategyArrDTO.setOrderId(dataInterstitialV5.getOrderId());
            strategyArrDTO.setSecretKey(strategyArrDTOInterstitial.getSecretKey());
            strategyArrDTO.setThirdAppId(strategyArrDTOInterstitial.getThirdAppId());
            strategyArrDTO.setThirdAdsId(strategyArrDTOInterstitial.getThirdAdsId());
            strategyArrDTO.setThirdUnitId(strategyArrDTOInterstitial.getThirdUnitId());
            strategyArrDTO.setAdPrice(strategyArrDTOInterstitial.getAdPrice());
            bidArrDTOS.add(strategyArrDTO);
        }
        dataInterstitial.setBidArr(bidArrDTOS);
        return dataInterstitial;
    }

    @Override
    public String toString() {
        // Prints the key, identifier, parallel count, the strategy list through each
        // StrategyArrDTO.toString, and the inherited order id. Timeouts, runWay and bidArr are not
        // included.
        return "InterstitialRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", orderId=" + orderId +
                '}';
    }
}
