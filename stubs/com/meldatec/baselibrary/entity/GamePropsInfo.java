// Stand-in for the aggregator framework: the goods the game sells, filled by the game.
package com.meldatec.baselibrary.entity;

public class GamePropsInfo {
    public String gameOrderId;
    public String extend;
    public int propsPrice;
    public String propsId;
    public String propsName;
    public String propsDesc;
    public int count;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String roleVipLevel;
    public String roleBalance;
    public String partyName;

    public String getGameOrderId() { return gameOrderId; }
    public String getExtend() { return extend; }
    public int getPropsPrice() { return propsPrice; }
    public String getPropsId() { return propsId; }
    public String getPropsName() { return propsName; }
    public String getPropsDesc() { return propsDesc; }
    public int getCount() { return count; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getRoleVipLevel() { return roleVipLevel; }
    public String getRoleBalance() { return roleBalance; }
    public String getPartyName() { return partyName; }
}
