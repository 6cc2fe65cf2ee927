// Stand-in for the aggregator framework: keeps and logs the init result it gets.
package com.meldatec.baselibrary.interfaceevent;

import com.meldatec.baselibrary.entity.SdkInitResult;
import com.meldatec.baselibrary.util.MyLog;

public class InitEvent {
    private static InitEvent instance;
    public SdkInitResult result;

    public static InitEvent getInstance() {
        if (instance == null) instance = new InitEvent();
        return instance;
    }

    public void returnInitResult(SdkInitResult result) {
        this.result = result;
        MyLog.i("InitEvent", "returnInitResult " + result.errorCode + " " + result.errorMesage);
    }
}
