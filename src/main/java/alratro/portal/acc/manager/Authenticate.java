package alratro.portal.acc.manager;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.User;

import java.util.List;

/**
 * 描述：用户身份认证接口
 */
public interface Authenticate {
	
	/**
	 * 根据登录ID与密码进行用户身份认证，认证成功则返回相应的用户信息，否则返回 null 。
	 * @param loginId
	 * @param password
	 * @return 用户信息
	 */
	User login(String loginId, String password);
	
	/**
	 * 根据用户登录ID获取该用户的信息，获取不到则返回 null 。
	 * @param loginId
	 * @return 用户信息
	 */
	User getUserInfo(String loginId);
	
	/**
	 * 根据组织代码获取该组织下属的下一级组织的列表。
	 * @param code
	 * @return 组织信息
	 */
	List<GroupInfo> getSubDepartment(String code);

	/**
	 * 根据组织代码获取该组织上级的组织的列表。
	 * @param code
	 * @return 组织信息
	 */
	List<GroupInfo> getParentDepartment(String code);
	
	/**
	 * 根据组织代码获取该组织下的所有用户的列表。
	 * @param code
	 * @return 用户集合
	 */
	List<User> getDepartmentUser(String code);
	
	/**
	 * 根据角色代码获取使用该角色的用户集合。
	 * @param code
	 * @return 用户集合
	 */
	List<User> getRoleUser(String code);
}
