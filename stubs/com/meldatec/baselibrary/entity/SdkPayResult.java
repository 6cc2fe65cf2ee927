// Stand-in for the aggregator framework: the pay result handed to the game.
package com.meldatec.baselibrary.entity;

public class SdkPayResult {
    public int errorCode;
    public String errorMesage;
    public String account;

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorMesage(String errorMesage) { this.errorMesage = errorMesage; }
    public void setAccount(String account) { this.account = account; }
}
