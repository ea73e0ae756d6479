/*
 * Tests the parsing of Principals XML into the bean classes for each of the three principal types:
 * a user with its organization and roles, an organization with its users and child organizations,
 * and a role with its users. Each test builds one top-level Principal whose Associations hold the
 * related principals. It then checks that the key attribute, the name and the order of the
 * associations carry over.
 */
package alratro.portal.acc.manager.parse;

import static org.junit.Assert.assertEquals;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.RoleInfo;
import alratro.portal.acc.bean.User;

import org.junit.Test;

/**
 * 描述：委托者信息解析测试
 */
public class PrincipalParseManagerTest {
	
	/**
	 * One parser instance serves all tests, and the PRINCIPAL_TYPE constants are read through it.
	 */
	private PrincipalParseManager ppm = PrincipalParseManager.createPrincipalParseManager();
	
	/**
	 * Builds one Principal element. Name and type become attributes, the key attribute (loginId or
	 * code) and a fixed email attribute go under Attributes, and the associations, when not null,
	 * are wrapped in Associations. For example, principal("role", "员工", "code", "staff", null)
	 * gives a role Principal with name 员工 and code staff, and no Associations element. Values are
	 * inserted as they are, so they must not contain quotes or angle brackets.
	 */
	private static String principal(String type, String name, String attribute, String value, String associations) {
		return "<Principal name=\"" + name + "\" type=\"" + type + "\"><Attributes><Attribute name=\"" + attribute
				+ "\" value=\"" + value + "\"/><Attribute name=\"email\" value=\"x@y.z\"/></Attributes>"
				+ (associations == null ? "" : "<Associations>" + associations + "</Associations>") + "</Principal>";
	}
	
	@Test
	public void parseUserWithGroupAndRoles() {
		String xml = "<Principals>" + principal("user", "张三", "loginId", "zhangsan",
				principal("group", "研发部", "code", "0101", null)
				+ principal("role", "管理员", "code", "admin", null)
				+ principal("role", "员工", "code", "staff", null)) + "</Principals>";
		// The cast relies on the user type giving a User. The two role associations must become
		// two RoleInfos in document order, so index 1 is staff.
		User user = (User)ppm.parse(xml, ppm.PRINCIPAL_TYPE_USER);
		assertEquals("zhangsan", user.getLoginId());
		assertEquals("张三", user.getName());
		assertEquals("0101", user.getGroupInfo().getCode());
		assertEquals("研发部", user.getGroupInfo().getName());
		assertEquals(2, user.getRoleInfos().size());
		assertEquals("staff", user.getRoleInfos().get(1).getCode());
	}
	
	@Test
	public void parseGroupWithUsersAndSubGroups() {
		String xml = "<Principals>" + principal("group", "总公司", "code", "01",
				principal("user", "张三", "loginId", "zhangsan", null)
				+ principal("group", "研发部", "code", "0101", null)
				+ principal("group", "市场部", "code", "0102", null)) + "</Principals>";
		// Associations are split by their type attribute: the user goes to getUsers, and both
		// groups go to getSubGroupInfos in order, so index 1 is 市场部.
		GroupInfo group = (GroupInfo)ppm.parse(xml, ppm.PRINCIPAL_TYPE_GROUP);
		assertEquals("01", group.getCode());
		assertEquals("zhangsan", group.getUsers().get(0).getLoginId());
		assertEquals(2, group.getSubGroupInfos().size());
		assertEquals("市场部", group.getSubGroupInfos().get(1).getName());
	}
	
	@Test
	public void parseRoleWithUsers() {
		String xml = "<Principals>" + principal("role", "员工", "code", "staff",
				principal("user", "张三", "loginId", "zhangsan", null)
				+ principal("user", "李四", "loginId", "lisi", null)) + "</Principals>";
		RoleInfo role = (RoleInfo)ppm.parse(xml, ppm.PRINCIPAL_TYPE_ROLE);
		assertEquals("staff", role.getCode());
		assertEquals("员工", role.getName());
		// Users under a role keep document order, so lisi is second.
		assertEquals("lisi", role.getUsers().get(1).getLoginId());
	}
}
