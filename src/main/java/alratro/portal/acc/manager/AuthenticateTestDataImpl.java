/*
 * Answers the Authenticate queries from a small in-memory organization built in the constructor:
 * one top group with two child groups, two roles and three users. Lookups are plain map reads
 * keyed by code or login ID. The helper methods link the beans both ways (group to sub-groups and
 * users, role to users, user to group and roles), so the lists returned come from the beans
 * themselves. Unknown codes give an empty list, and unknown login IDs give null.
 */
package alratro.portal.acc.manager;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.RoleInfo;
import alratro.portal.acc.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：用户身份认证接口的测试数据实现类
 */
public class AuthenticateTestDataImpl implements Authenticate {
	
	/**
	 * Groups keyed by code; the parents map below gives a code's direct parent, and a top group
	 * has no entry there.
	 */
	private Map<String, GroupInfo> groups = new HashMap<String, GroupInfo>();
	// 组织代码对应的上级组织
	private Map<String, GroupInfo> parents = new HashMap<String, GroupInfo>();
	private Map<String, RoleInfo> roles = new HashMap<String, RoleInfo>();
	private Map<String, User> users = new HashMap<String, User>();
	/**
	 * Passwords keyed by login ID, kept apart from the User beans and read only by login.
	 */
	private Map<String, String> passwords = new HashMap<String, String>();
	
	/**
	 * The order matters: a parent group and the roles must exist before the children and users
	 * that refer to them.
	 */
	protected AuthenticateTestDataImpl() {
		GroupInfo top = addGroup("01", "总公司", null);
		GroupInfo dev = addGroup("0101", "研发部", top);
		GroupInfo market = addGroup("0102", "市场部", top);
		RoleInfo admin = addRole("admin", "管理员");
		RoleInfo staff = addRole("staff", "员工");
		addUser("zhangsan", "张三", "123456", dev, admin, staff);
		addUser("lisi", "李四", "123456", dev, staff);
		addUser("wangwu", "王五", "123456", market, staff);
	}
	
	@Override
	public List<User> getDepartmentUser(String code) {
		GroupInfo group = groups.get(code);
		// An unknown code gives a new empty list rather than null.
		return group == null ? new ArrayList<User>() : group.getUsers();
	}

	@Override
	public List<GroupInfo> getParentDepartment(String code) {
		List<GroupInfo> list = new ArrayList<GroupInfo>();
		// Walks up the parent map until a code has no parent, inserting at index 0 so the list
		// runs from the root down. Example: code 0101 gives [01], and code 01 gives an empty list.
		for( GroupInfo parent = parents.get(code); parent != null; parent = parents.get(parent.getCode()) ) {
			list.add(0, parent);
		}
		return list;
	}

	@Override
	public List<User> getRoleUser(String code) {
		RoleInfo role = roles.get(code);
		return role == null ? new ArrayList<User>() : role.getUsers();
	}

	@Override
	public List<GroupInfo> getSubDepartment(String code) {
		GroupInfo group = groups.get(code);
		return group == null ? new ArrayList<GroupInfo>() : group.getSubGroupInfos();
	}

	@Override
	public User getUserInfo(String loginId) {
		return users.get(loginId);
	}
	
	@Override
	public User login(String loginId, String password) {
		String pwd = passwords.get(loginId);
		// The null check covers unknown login IDs; a wrong or null password also gives null.
		return pwd != null && pwd.equals(password) ? users.get(loginId) : null;
	}
	
	private GroupInfo addGroup(String code, String name, GroupInfo parent) {
		GroupInfo group = new GroupInfo();
		group.setCode(code);
		group.setName(name);
		// Only a non-null parent records the child and its parent link; the group is put in groups
		// either way.
		if( parent != null ) {
			parent.getSubGroupInfos().add(group);
			parents.put(code, parent);
		}
		groups.put(code, group);
		return group;
	}
	
	private RoleInfo addRole(String code, String name) {
		RoleInfo role = new RoleInfo();
		role.setCode(code);
		role.setName(name);
		roles.put(code, role);
		return role;
	}
	
	/**
	 * group must be non-null, since its user list is updated; each role given also gets this user
	 * in its list.
	 */
	private void addUser(String loginId, String name, String password, GroupInfo group, RoleInfo... roleInfos) {
		User user = new User();
		user.setLoginId(loginId);
		user.setName(name);
		user.setGroupInfo(group);
		group.getUsers().add(user);
		for( RoleInfo role : roleInfos ) {
			user.getRoleInfos().add(role);
			role.getUsers().add(user);
		}
		users.put(loginId, user);
		passwords.put(loginId, password);
	}
}
