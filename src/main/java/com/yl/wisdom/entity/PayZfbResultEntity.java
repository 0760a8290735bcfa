/*
 * Pairs an order id string with a PayResult, both held as public mutable fields.
 */
package com.yl.wisdom.entity;

public class PayZfbResultEntity {
    public String orderid;
    public PayResult payResult;
}
