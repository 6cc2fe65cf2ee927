// Stand-in for the aggregator framework: keeps the channel user id of the signed-in player.
package com.meldatec.baselibrary.constant;

public class LoginContants {
    private static LoginContants instance;
    public String channelUserId;

    public static LoginContants getInstance() {
        if (instance == null) instance = new LoginContants();
        return instance;
    }

    public void setChannelUserId(String channelUserId) { this.channelUserId = channelUserId; }
}
