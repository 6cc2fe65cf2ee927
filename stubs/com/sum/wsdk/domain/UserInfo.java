// Stand-in for the channel SDK: the player who signed in.
package com.sum.wsdk.domain;

public class UserInfo {
    public String username;
    public String token;
    public String login_time;

    public String getUsername() { return username; }
    public String getToken() { return token; }
    public String getLogin_time() { return login_time; }
}
