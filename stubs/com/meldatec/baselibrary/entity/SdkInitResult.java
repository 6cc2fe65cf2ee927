// Stand-in for the aggregator framework: the init result handed to the game.
package com.meldatec.baselibrary.entity;

public class SdkInitResult {
    public int errorCode;
    public String errorMesage;

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorMesage(String errorMesage) { this.errorMesage = errorMesage; }
}
