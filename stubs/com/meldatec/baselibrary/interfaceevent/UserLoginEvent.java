// Stand-in for the aggregator framework: keeps and logs the login result it gets.
package com.meldatec.baselibrary.interfaceevent;

import java.util.Map;

import com.meldatec.baselibrary.util.MyLog;

public class UserLoginEvent {
    private static UserLoginEvent instance;
    public Integer code;
    public Map<String, String> params;

    public static UserLoginEvent getInstance() {
        if (instance == null) instance = new UserLoginEvent();
        return instance;
    }

    public void startLogin(int code, Map<String, String> params) {
        this.code = code;
        this.params = params;
        MyLog.i("UserLoginEvent", "startLogin " + code + " " + params);
    }
}
