/*
 * Holds the parsed reply to a splash ad request and builds it from the generated protobuf message
 * Splash.DataSplashV5. The static factory DataFormProtobufData copies the top-level values first.
 * It then walks the message's two repeated entry lists and turns each entry into a StrategyArrDTO,
 * giving one list for strategyArr and one for bidArr. Both lists share the nested DTO type and the
 * same protobuf entry type, and each DTO also carries the order id of the whole message. Getters
 * and setters are plain field access with no checks, so code that builds an instance by hand must
 * set both lists itself.
 */
package com.belvovik.sdk.httpapi.databean.splash;

import com.belvovik.sdk.Response.splash.Splash;
import com.belvovik.sdk.common.network.core.HttpResponseData;

import java.util.ArrayList;
import java.util.List;

public class SplashRequestResponse extends HttpResponseData {

    private String dynamicKey;

    /**
     * Starts at 0 and DataFormProtobufData never sets it, so a response built from protobuf
     * reports 0 here unless setFillingStrategy is called afterwards.
     */
    private int fillingStrategy = 0;

    private int strategyIdentifier;

    /**
     * Copied unchanged from the message, with no range check, so zero or negative values pass
     * through as they are.
     */
    private int parallelNumber;

    /**
     * Entries from the message's strategy list, in message order; it is null on a hand-built
     * instance, but the factory always sets a list, which is empty when the message has no
     * entries.
     */
    private List<StrategyArrDTO> strategyArr;

    /**
     * Same shape as strategyArr but filled from the message's bid entry list; it is also non-null
     * after DataFormProtobufData.
     */
    private List<StrategyArrDTO> bidArr;

    private int globalTimeOut;

    private int bidTimeOut;

    /**
     * The initial 0 matters only for hand-built instances; the factory overwrites it with the
     * message value.
     */
    private int runWay=0;

    /**
     * Builds a fresh response whose lists are new ArrayLists, not views of the message. For
     * example, a message with order id "A", two strategy entries and no bid entries yields a
     * strategyArr of size 2, each DTO with orderId "A", and an empty bidArr. A null argument
     * throws NullPointerException at the first getter.
     */
    public static SplashRequestResponse DataFormProtobufData (Splash.DataSplashV5 dataSplashv5){
        SplashRequestResponse response=new SplashRequestResponse();
        response.setDynamicKey(dataSplashv5.getDynamicKey());
        response.setParallelNumber(dataSplashv5.getParallelNumber());
        response.setStrategyIdentifier(dataSplashv5.getStrategyIdentifier());
        // setOrderId is inherited from HttpResponseData; the same order id is also copied into
        // every DTO in both loops below.
        response.setOrderId(dataSplashv5.getOrderId());
        response.setGlobalTimeOut(dataSplashv5.getGlobalTimeOut());
        response.setBidTimeOut(dataSplashv5.getBidTimeOut());
        response.setRunWay(dataSplashv5.getRunWay());
        List<StrategyArrDTO> strategyArr=new ArrayList<>();
        List<StrategyArrDTO> bidArr=new ArrayList<>();
        // The count plus indexed getter walk keeps the message order in the resulting list.
        for(int i=0;i<dataSplashv5.getStrategyArrDTOCount();i++){
            Splash.StrategyArrDTOSplashV5 dto=dataSplashv5.getStrategyArrDTO(i);
            StrategyArrDTO strategyArrDTO=new StrategyArrDTO();
            strategyArrDTO.setAdsId(dto.getAdsId());
            strategyArrDTO.setAppId(dto.getAppId());
            strategyArrDTO.setChannelIdentifier(dto.getChannelIdentifier());
            // Taken from the enclosing message, not from the entry, so all DTOs of one response
            // share one order id.
            strategyArrDTO.setOrderId(dataSplashv5.getOrderId());
            strategyArrDTO.setSecretKey(dto.getSecretKey());
            strategyArrDTO.setThirdAppId(dto.getThirdAppId());
            strategyArrDTO.setThirdAdsId(dto.getThirdAdsId());
            strategyArrDTO.setThirdUnitId(dto.getThirdUnitId());
            strategyArrDTO.setAdPrice(dto.getAdPrice());
            strategyArr.add(strategyArrDTO);
        }
        response.setStrategyArr(strategyArr);
        // Mirrors the strategy loop field by field; a field added to one loop has to be added to
        // the other to keep both lists alike.
        for(int i=0;i<dataSplashv5.getBidArrDTOCount();i++){
            Splash.StrategyArrDTOSplashV5 dto=dataSplashv5.getBidArrDTO(i);
            StrategyArrDTO bidStrategyArrDTO=new StrategyArrDTO();
            bidStrategyArrDTO.setAdsId(dto.getAdsId());
            bidStrategyArrDTO.setAppId(dto.getAppId());
            bidStrategyArrDTO.setChannelIdentifier(dto.getChannelIdentifier());
            bidStrategyArrDTO.setOrderId(dataSplashv5.getOrderId());
            bidStrategyArrDTO.setSecretKey(dto.getSecretKey());
            bidStrategyArrDTO.setThirdAppId(dto.getThirdAppId());
            bidStrategyArrDTO.setThirdAdsId(dto.getThirdAdsId());
            bidStrategyArrDTO.setThirdUnitId(dto.getThirdUnitId());
            bidStrategyArrDTO.setAdPrice(dto.getAdPrice());
            bidArr.add(bidStrategyArrDTO);
        }
        response.setBidArr(bidArr);
        return response;
    }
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

    public List<StrategyArrDTO> getStrategyArr() {
        return strategyArr;
    }

    public int getStrategyIdentifier() {
        return strategyIdentifier;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getBidArr; setStrategyArr behaves the same way.
     */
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

    @Override
    public String toString() {
        // Prints only the dynamic key, strategy identifier, parallel number, strategy list and the
        // inherited orderId; bid entries, timeouts, run way and filling strategy do not appear.
        return "SplashRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", orderId=" + orderId +
                '}';
    }

    /**
     * One ad source entry, used for both the strategy list and the bid list. It is a plain holder
     * whose orderId comes from the parent message rather than from the entry.
     */
    public static class StrategyArrDTO {

        private String appId;
        private String channelIdentifier;
        private String adsId;
        private String thirdAdsId;
        private String thirdAppId;
        private String orderId;
        private String secretKey;
        /**
         * Integer price copied unchanged from the protobuf entry.
         */
        private int adPrice;
        private String thirdUnitId;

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

        @Override
        public String toString() {
            // adPrice is printed inside single quotes like the String fields, even though it is an
            // int.
            return "StrategyArrDTO{" +
                    "appId='" + appId + '\'' +
                    ", channelIdentifier='" + channelIdentifier + '\'' +
                    ", adsId='" + adsId + '\'' +
                    ", thirdAdsId='" + thirdAdsId + '\'' +
                    ", thirdAppId='" + thirdAppId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", secretKey='" + secretKey + '\'' +
                    ", thirdUnitId='" + thirdUnitId + '\'' +
                    ", adPrice='" + adPrice + '\'' +
                    '}';
        }
    }
}
