/*
 * Holds one user: login id, display name, the single organization the user belongs to and the
 * roles the user holds. The organization stays null until setGroupInfo is called. The role list
 * starts empty and is filled through the list getRoleInfos returns, which keeps insertion order.
 */
package alratro.portal.acc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：用户信息
 */
public class User {
	
	private String loginId;
	private String name;
	private GroupInfo groupInfo;
	private List<RoleInfo> roleInfos = new ArrayList<RoleInfo>();
	
	public String getLoginId() {
		return loginId;
	}
	
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * 所属组织
	 */
	public GroupInfo getGroupInfo() {
		return groupInfo;
	}
	
	public void setGroupInfo(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}
	
	/**
	 * 拥有角色列表
	 */
	public List<RoleInfo> getRoleInfos() {
		return roleInfos;
	}
}
