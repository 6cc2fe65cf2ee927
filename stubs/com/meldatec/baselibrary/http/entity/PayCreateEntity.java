// Stand-in for the aggregator framework: the order the game's server created.
package com.meldatec.baselibrary.http.entity;

public class PayCreateEntity {
    public String orderNo;

    public String getOrderNo() { return orderNo; }
}
