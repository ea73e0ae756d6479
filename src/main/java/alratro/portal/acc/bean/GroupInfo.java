/*
 * Holds one organization: a code, a name, the users in it and its child organizations. Both lists
 * start empty, never null, and have no setters, so callers fill them by adding to the lists the
 * getters return.
 */
package alratro.portal.acc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：组织信息
 */
public class GroupInfo {
	
	private String code;
	private String name;
	private List<User> users = new ArrayList<User>();
	private List<GroupInfo> subGroupInfos = new ArrayList<GroupInfo>();
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * 拥有用户列表
	 */
	public List<User> getUsers() {
		return users;
	}
	
	/**
	 * 拥有下组织列表
	 */
	public List<GroupInfo> getSubGroupInfos() {
		return subGroupInfos;
	}
}
