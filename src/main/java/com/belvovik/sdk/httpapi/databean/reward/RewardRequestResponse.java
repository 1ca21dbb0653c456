/*
 * Builds the app-side model of a rewarded ad strategy response from a Reward.Data protobuf
 * message. It has the same shape as the interstitial response: top-level settings plus a strategy
 * list and a bid list, both of the nested StrategyArrDTO type. It adds a preload flag and three
 * extension fields, but the converter sets only the preload flag, so the extension ints stay 0 and
 * IsExt3 stays null. runWay goes through a text round trip both when it is set from the message
 * and when it is read back. The order id accessors are inherited from HttpResponseData.
 */
package com.belvovik.sdk.httpapi.databean.reward;

import com.belvovik.sdk.Response.reward.Reward;
import com.belvovik.sdk.common.network.core.HttpResponseData;

import java.util.ArrayList;
import java.util.List;

public class RewardRequestResponse extends HttpResponseData {

    private String dynamicKey;

    private int strategyIdentifier;

    private int globalTimeOut;
    private int bidTimeOut;

    private int runWay;

    private int parallelNumber;

    private List<StrategyArrDTO> strategyArr;

    private List<StrategyArrDTO> bidArr;

    /**
     * Defaults to 0, and DataFormProtobufData never sets it.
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

    /**
     * These names start with a capital letter, unlike the other fields. Their setters assign them
     * directly without this., which works because the parameter names differ in case.
     */
    private int IsPreload;

    private int IsExt1;

    private int IsExt2;

    /**
     * The one String among the extension fields, so it is null rather than 0 when unset.
     */
    private String IsExt3;

    public int getIsPreload() {
        return IsPreload;
    }

    public void setIsPreload(int isPreload) {
        IsPreload = isPreload;
    }

    public int getIsExt1() {
        return IsExt1;
    }

    public void setIsExt1(int isExt1) {
        IsExt1 = isExt1;
    }

    public int getIsExt2() {
        return IsExt2;
    }

    public void setIsExt2(int isExt2) {
        IsExt2 = isExt2;
    }

    public String getIsExt3() {
        return IsExt3;
    }

    public void setIsExt3(String isExt3) {
        IsExt3 = isExt3;
    }

    /**
     * Turns the stored int into its decimal text and parses it back before returning it. For
     * example, 3 becomes "3" and returns 3, and -1 becomes "-1" and returns -1.
     */
    public int getRunWay() {
        String runWayStr = String.valueOf(runWay);
        if(runWayStr!=null && !"null".equals(runWayStr)&& !"".equals(runWayStr)){
            return Integer.parseInt(runWayStr);
        }
        return 0;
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
     * Has the same fields as the interstitial StrategyArrDTO but is a distinct type, so a list of
     * one cannot be assigned to a list of the other.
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
     * Copies the scalar settings and the preload flag, then runWay, then the two repeated groups.
     * Both lists are created before the loops, so a message without entries yields empty lists
     * rather than null. With 2 strategy entries and 0 bid entries, strategyArr has size 2 and
     * bidArr is empty, and both strategy entries carry the message's order id.
     */
    public static RewardRequestResponse DataFormProtobufData (Reward.Data dataReward){
        RewardRequestResponse dataRewardRs = new RewardRequestResponse();
        dataRewardRs.setDynamicKey(dataReward.getDynamicKey());
        dataRewardRs.setParallelNumber(dataReward.getParallelNumber());
        dataRewardRs.setStrategyIdentifier(dataReward.getStrategyIdentifier());
        dataRewardRs.setOrderId(dataReward.getOrderId());
        dataRewardRs.setIsPreload(dataReward.getIsPreload());
        dataRewardRs.setBidTimeOut(dataReward.getBidTimeOut());
        dataRewardRs.setGlobalTimeOut(dataReward.getGlobalTimeOut());

        // The message's runWay value is turned into text with String.valueOf. If that text is not
        // empty or "null", it is parsed as an int; otherwise runWay is set to 0. A value of 2
        // gives "2" and then setRunWay(2). Text that is not a whole number would make
        // Integer.parseInt throw NumberFormatException.
        String runWayStr = String.valueOf(dataReward.getRunWay());
        if(runWayStr!=null && !"".equals(runWayStr)&& !"null".equals(runWayStr)){
            dataRewardRs.setRunWay(Integer.parseInt(runWayStr));
        }else{
            dataRewardRs.setRunWay(0);
        }
        List<StrategyArrDTO> strategyArrDTOS = new ArrayList<>();
        List<StrategyArrDTO> bidArrDTOS = new ArrayList<>();
        for(int i=0;i<(dataReward.getStrategyArrDTOCount());i++){
            Reward.StrategyArrDTORewardV5 strategyArrDTOReward = dataReward.getStrategyArrDTO(i);
            StrategyArrDTO strategyArrDTO = new StrategyArrDTO();
            strategyArrDTO.setAdsId(strategyArrDTOReward.getAdsId());
            strategyArrDTO.setAppId(strategyArrDTOReward.getAppId());
            strategyArrDTO.setChannelIdentifier(strategyArrDTOReward.getChannelIdentifier());
            // As in the bid loop, each entry takes the message-level order id.
            strategyArrDTO.setOrderId(dataReward.getOrderId());
            strategyArrDTO.setSecretKey(strategyArrDTOReward.getSecretKey());
            strategyArrDTO.setThirdAppId(strategyArrDTOReward.getThirdAppId());
            strategyArrDTO.setThirdAdsId(strategyArrDTOReward.getThirdAdsId());
            strategyArrDTO.setThirdUnitId(strategyArrDTOReward.getThirdUnitId());
            strategyArrDTO.setAdPrice(strategyArrDTOReward.getAdPrice());
            strategyArrDTOS.add(strategyArrDTO);
        }
        dataRewardRs.setStrategyArr(strategyArrDTOS);
        // Repeats the strategy mapping for bid entries, so both loops have to be kept in step when
        // fields are added.
        for(int i=0;i<(dataReward.getBidArrDTOCount());i++){
            Reward.StrategyArrDTORewardV5 strategyArrDTOReward = dataReward.getBidArrDTO(i);
            StrategyArrDTO strategyArrDTO = new StrategyArrDTO();
            strategyArrDTO.setAdsId(strategyArrDTOReward.getAdsId());
            strategyArrDTO.setAppId(strategyArrDTOReward.getAppId());
            strategyArrDTO.setChannelIdentifier(strategyArrDTOReward.getChannelIdentifier());
            strategyArrDTO.setOrderId(dataReward.getOrderId());
            strategyArrDTO.setSecretKey(strategyArrDTOReward.getSecretKey());
            strategyArrDTO.setThirdAppId(strategyArrDTOReward.getThirdAppId());
            strategyArrDTO.setThirdAdsId(strategyArrDTOReward.getThirdAdsId());
            strategyArrDTO.setThirdUnitId(strategyArrDTOReward.getThirdUnitId());
            strategyArrDTO.setAdPrice(strategyArrDTOReward.getAdPrice());
            bidArrDTOS.add(strategyArrDTO);
        }
        dataRewardRs.setBidArr(bidArrDTOS);
        return dataRewardRs;
    }

    @Override
    public String toString() {
        // Includes the preload and extension fields but not the timeouts, runWay, bidArr or the
        // order id.
        return "RewardRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", IsPreload=" + IsPreload +
                ", IsExt1=" + IsExt1 +
                ", IsExt2=" + IsExt2 +
                ", IsExt3=" + IsExt3 +
                '}';
    }
}
