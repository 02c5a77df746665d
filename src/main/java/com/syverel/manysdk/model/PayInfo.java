package com.syverel.manysdk.model;

public class PayInfo {
    public String orderID;
    /** The channel's order details; ChannelXiaomi reads a Map with "amount". */
    public Object orderInfo;
}
