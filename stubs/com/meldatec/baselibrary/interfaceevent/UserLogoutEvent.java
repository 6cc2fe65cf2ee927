// Stand-in for the aggregator framework: keeps and logs the logout result it gets.
package com.meldatec.baselibrary.interfaceevent;

import com.meldatec.baselibrary.util.MyLog;

public class UserLogoutEvent {
    private static UserLogoutEvent instance;
    public Integer code;

    public static UserLogoutEvent getInstance() {
        if (instance == null) instance = new UserLogoutEvent();
        return instance;
    }

    public void returnLoginResult(int code) {
        this.code = code;
        MyLog.i("UserLogoutEvent", "returnLoginResult " + code);
    }
}
