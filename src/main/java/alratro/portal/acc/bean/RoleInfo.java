/*
 * Holds one role: its code, its name and the users who hold it. The user list starts empty and has
 * no setter, so it is filled through the list getUsers returns.
 */
package alratro.portal.acc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：角色信息
 */
public class RoleInfo {
	
	private String code;
	private String name;
	private List<User> users = new ArrayList<User>();
	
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
}
