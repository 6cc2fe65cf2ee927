// Stand-in for the channel SDK: the role reported to the channel, kept as field name to value.
package com.sum.wsdk.domain;

import java.util.LinkedHashMap;

public class RoleInfo extends LinkedHashMap<String, Object> {
    public void setServerId(String serverId) { put("serverId", serverId); }
    public void setServerName(String serverName) { put("serverName", serverName); }
    public void setRoleId(String roleId) { put("roleId", roleId); }
    public void setRoleName(String roleName) { put("roleName", roleName); }
    public void setRoleLevel(String roleLevel) { put("roleLevel", roleLevel); }
    public void setRoleCreateTime(String roleCreateTime) { put("roleCreateTime", roleCreateTime); }
    public void setProfession(String profession) { put("profession", profession); }
    public void setProfessionId(String professionId) { put("professionId", professionId); }
    public void setGameRoleGender(String gameRoleGender) { put("gameRoleGender", gameRoleGender); }
    public void setGameRolePower(String gameRolePower) { put("gameRolePower", gameRolePower); }
    public void setVipLevel(String vipLevel) { put("vipLevel", vipLevel); }
    public void setGameRoleBalance(String gameRoleBalance) { put("gameRoleBalance", gameRoleBalance); }
    public void setPartyName(String partyName) { put("partyName", partyName); }
    public void setPartyId(String partyId) { put("partyId", partyId); }
    public void setPartyRoleName(String partyRoleName) { put("partyRoleName", partyRoleName); }
    public void setPartyRoleId(String partyRoleId) { put("partyRoleId", partyRoleId); }
    public void setFriendlist(String friendlist) { put("friendlist", friendlist); }
}
