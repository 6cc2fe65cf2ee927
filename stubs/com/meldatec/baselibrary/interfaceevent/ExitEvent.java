// Stand-in for the aggregator framework: keeps and logs the exit result it gets.
package com.meldatec.baselibrary.interfaceevent;

import com.meldatec.baselibrary.util.MyLog;

public class ExitEvent {
    private static ExitEvent instance;
    public Integer code;

    public static ExitEvent getInstance() {
        if (instance == null) instance = new ExitEvent();
        return instance;
    }

    public void returnExitResult(int code) {
        this.code = code;
        MyLog.i("ExitEvent", "returnExitResult " + code);
    }
}
