package com.netease.urs.model;

/**
 * The masked mobile number of the SIM, from a one-click login pre-fetch.
 */
public class URSPhoneNumber {

    private String number;
    private String operator;

    public String getNumber() {
        return number;
    }

    public String getOperator() {
        return operator;
    }
}
