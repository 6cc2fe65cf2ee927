// Stand-in for the aggregator framework: keeps and logs the pay result it gets.
package com.meldatec.baselibrary.interfaceevent;

import com.meldatec.baselibrary.entity.SdkPayResult;
import com.meldatec.baselibrary.util.MyLog;

public class PayCreateEvent {
    private static PayCreateEvent instance;
    public SdkPayResult result;

    public static PayCreateEvent getInstance() {
        if (instance == null) instance = new PayCreateEvent();
        return instance;
    }

    public void payCallBack(SdkPayResult result) {
        this.result = result;
        MyLog.i("PayCreateEvent", "payCallBack " + result.errorCode + " " + result.errorMesage + " account=" + result.account);
    }
}
