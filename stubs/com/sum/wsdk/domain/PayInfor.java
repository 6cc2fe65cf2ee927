// Stand-in for the channel SDK: the order handed to its billing, kept as field name to value.
package com.sum.wsdk.domain;

import java.util.LinkedHashMap;

public class PayInfor extends LinkedHashMap<String, Object> {
    public void setAmount(float amount) { put("amount", amount); }
    public void setCpOrderID(String cpOrderID) { put("cpOrderID", cpOrderID); }
    public void setGoodsID(String goodsID) { put("goodsID", goodsID); }
    public void setGoodsName(String goodsName) { put("goodsName", goodsName); }
    public void setGoodsdesc(String goodsdesc) { put("goodsdesc", goodsdesc); }
    public void setCount(int count) { put("count", count); }
    public void setExtrasParams(String extrasParams) { put("extrasParams", extrasParams); }
    public void setServerId(String serverId) { put("serverId", serverId); }
    public void setServerName(String serverName) { put("serverName", serverName); }
    public void setRoleId(String roleId) { put("roleId", roleId); }
    public void setRoleName(String roleName) { put("roleName", roleName); }
    public void setUserLevel(String userLevel) { put("userLevel", userLevel); }
    public void setVipLevel(String vipLevel) { put("vipLevel", vipLevel); }
    public void setGameRoleBalance(String gameRoleBalance) { put("gameRoleBalance", gameRoleBalance); }
    public void setPartyName(String partyName) { put("partyName", partyName); }
}
