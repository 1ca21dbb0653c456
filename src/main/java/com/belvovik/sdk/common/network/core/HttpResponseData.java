/*
 * Response bean extending the empty BaseResponse; it carries an order id and protected raw
 * protobuf bytes set through setProtobuf.
 */
package com.belvovik.sdk.common.network.core;

public class HttpResponseData extends BaseResponse{
    protected byte[] protobufData;
    protected String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProtobuf(byte[] data){
        this.protobufData = data;
    }
}
