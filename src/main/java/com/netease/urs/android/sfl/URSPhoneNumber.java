/*
 * Public copy of the SIM's masked number and carrier.
 */
package com.netease.urs.android.sfl;

/**
 * The SIM's masked number and carrier.
 */
public class URSPhoneNumber {

    private final String number;
    private final String operator;

    /**
     * Copies both values once, so later changes to the model object are not seen. phoneNumber must
     * be non-null.
     */
    public URSPhoneNumber(com.netease.urs.model.URSPhoneNumber phoneNumber) {
        this.number = phoneNumber.getNumber();
        this.operator = phoneNumber.getOperator();
    }

    public String getNumber() {
        return number;
    }

    public String getOperator() {
        return operator;
    }
}
