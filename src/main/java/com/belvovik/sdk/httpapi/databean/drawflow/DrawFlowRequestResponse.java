/*
 * Turns one DataVideoInfoflowV5 message into a mutable bean and reads two extra counters out of a
 * JSON string carried by the message. DataFormProtobufData first copies the top-level values and
 * the inherited order id, then parses the JSON, then walks the repeated strategy entries in index
 * order into nested StrategyArrDTO objects. A JSON failure is only printed, so the entries are
 * still built and the counters keep whatever values they had reached. Every field has a setter,
 * and the list getter hands out the stored list itself.
 */
package com.belvovik.sdk.httpapi.databean.drawflow;

import com.belvovik.sdk.Response.drawFlow.DrawFlow;
import com.belvovik.sdk.common.network.core.HttpResponseData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawFlowRequestResponse extends HttpResponseData {
    private String dynamicKey;
    private int strategyIdentifier;
    private String strategyStr;
    private int parallelNumber;
    /**
     * Starts at 0 and changes only through setFillingStrategy; the factory does not read it from
     * the message.
     */
    private int fillingStrategy = 0;
    private List<StrategyArrDTO> strategyArr;
    /**
     * Assigned only through setDataJson; DataFormProtobufData parses the message's JSON without
     * storing the text here, so this field is null after that call.
     */
    private String dataJson;
    /**
     * vxxlNum and vxxlTime are public as well as having accessors, so other code can write them
     * directly; 0 is what callers see when the JSON lacks a key.
     */
    public int vxxlNum = 0;
    public int vxxlTime = 0;

    public static DrawFlowRequestResponse DataFormProtobufData(DrawFlow.DataVideoInfoflowV5 data) {
        DrawFlowRequestResponse requestResponse = new DrawFlowRequestResponse();
        requestResponse.setDynamicKey(data.getDynamicKey());
        requestResponse.setParallelNumber(data.getParallelNumber());
        requestResponse.setStrategyIdentifier(data.getStrategyIdentifier());
        requestResponse.setOrderId(data.getOrderId());
        try {
            JSONObject jsonObject = new JSONObject(data.getDataJson());
            // getInt throws JSONException when the key is missing or its value cannot be read as
            // an int.
            requestResponse.setVxxlNum(jsonObject.getInt("vxxlNum"));
            // Runs only after vxxlNum succeeded. For {"vxxlNum":3}, vxxlNum becomes 3, this call
            // throws, and vxxlTime stays 0.
            requestResponse.setVxxlTime(jsonObject.getInt("vxxlTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<StrategyArrDTO> list = new ArrayList<>();
        int count = data.getStrategyArrDTOCount();
        // Index i of the message becomes index i of the list, so the entry order of the message is
        // kept.
        for (int i = 0; i < count; ++i) {
            DrawFlow.StrategyArrDTOVideoInfoflowV5 targetDTO = data.getStrategyArrDTO(i);

            StrategyArrDTO dto = new StrategyArrDTO();
            dto.setAdsId(targetDTO.getAdsId());
            dto.setAppId(targetDTO.getAppId());
            dto.setChannelIdentifier(targetDTO.getChannelIdentifier());
            // The order id comes from the outer message, so every entry of one response carries
            // the same value.
            dto.setOrderId(data.getOrderId());
            dto.setSecretKey(targetDTO.getSecretKey());
            dto.setThirdAppId(targetDTO.getThirdAppId());
            dto.setThirdAdsId(targetDTO.getThirdAdsId());
            dto.setThirdUnitId(targetDTO.getThirdUnitId());
            list.add(dto);
        }
        requestResponse.setStrategyArr(list);
        return requestResponse;
    }

    public String getDataJson() {
        return dataJson;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public int getFillingStrategy() {
        return fillingStrategy;
    }

    public int getParallelNumber() {
        return parallelNumber;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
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

    public int getVxxlNum() {
        return vxxlNum;
    }

    public int getVxxlTime() {
        return vxxlTime;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public void setFillingStrategy(int fillingStrategy) {
        this.fillingStrategy = fillingStrategy;
    }

    public void setParallelNumber(int parallelNumber) {
        this.parallelNumber = parallelNumber;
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

    public void setVxxlNum(int vxxlNum) {
        this.vxxlNum = vxxlNum;
    }

    public void setVxxlTime(int vxxlTime) {
        this.vxxlTime = vxxlTime;
    }

    /**
     * Leaves out vxxlNum, vxxlTime, dataJson and fillingStrategy; entries print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "BannerRequestResponse{" +
                "dynamicKey='" + dynamicKey + '\'' +
                ", strategyIdentifier=" + strategyIdentifier +
                ", strategyStr='" + strategyStr + '\'' +
                ", parallelNumber=" + parallelNumber +
                ", strategyArr=" + strategyArr +
                ", orderId=" + orderId +
                '}';
    }

    //广告信息下发的列表
    public static class StrategyArrDTO {
        /**
         * This nested type is distinct from the identically named types in the banner and feed
         * beans, so their lists cannot be mixed.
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
