// Stand-in for the aggregator framework: the game's role, filled by the game.
package com.meldatec.baselibrary.entity;

public class RolesInfo {
    public String zoneId;
    public String zoneName;
    public String roleId;
    public String roleName;
    public String leval;
    public String roleCreateTime;
    public String profession;
    public String professionId;
    public String roleGender;
    public String roleCombat;
    public String vipLevel;
    public String balance;
    public String partyId;
    public String partyRoleName;
    public String partyRoleId;
    public String friendList;

    public String getZoneId() { return zoneId; }
    public String getZoneName() { return zoneName; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getLeval() { return leval; }
    public String getRoleCreateTime() { return roleCreateTime; }
    public String getProfession() { return profession; }
    public String getProfessionId() { return professionId; }
    public String getRoleGender() { return roleGender; }
    public String getRoleCombat() { return roleCombat; }
    public String getVipLevel() { return vipLevel; }
    public String getBalance() { return balance; }
    public String getPartyId() { return partyId; }
    public String getPartyRoleName() { return partyRoleName; }
    public String getPartyRoleId() { return partyRoleId; }
    public String getFriendList() { return friendList; }
}
