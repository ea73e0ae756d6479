/*
 * Command-line demo. The first argument picks the authentication source, and any arguments from
 * the fourth on are handed to it. It then logs in with the second and third arguments and prints
 * the user, their organization and roles, the organization's child and parent organizations, its
 * members, and the members of each role.
 */
import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.RoleInfo;
import alratro.portal.acc.bean.User;
import alratro.portal.acc.manager.Authenticate;
import alratro.portal.acc.manager.AuthenticateManager;
import alratro.portal.acc.manager.AuthenticateSourceInfo;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 描述：示例，用法 Example &lt;WEB_WHEEL|TEST_DATA&gt; &lt;loginId&gt; &lt;password&gt; [securityUrl]
 */
public class Example {
	
	public static void main(String[] args) {
		// copyOfRange from index 3 gives an empty array when exactly three arguments are given, so
		// {TEST_DATA, zhangsan, 123456} passes {}; with only two arguments it throws, because the
		// start index 3 is past the end 2.
		Authenticate authenticate = AuthenticateManager.getInstance(AuthenticateSourceInfo.valueOf(args[0]), Arrays.copyOfRange(args, 3, args.length));
		User user = authenticate.login(args[1], args[2]);
		// A null user counts as a failed login, and nothing else is printed.
		if( user == null ) {
			System.out.println("登录失败：" + args[1]);
			return ;
		}
		GroupInfo group = user.getGroupInfo();
		System.out.println("用户：" + user.getName() + "（" + user.getLoginId() + "）");
		System.out.println("组织：" + group.getName() + "（" + group.getCode() + "）");
		// Role names are joined with 、, so an empty role list prints only the label.
		System.out.println("角色：" + user.getRoleInfos().stream().map(RoleInfo::getName).collect(Collectors.joining("、")));
		System.out.println("下级组织：" + groups(authenticate.getSubDepartment(group.getCode())));
		System.out.println("上级组织：" + groups(authenticate.getParentDepartment(group.getCode())));
		System.out.println("组织用户：" + users(authenticate.getDepartmentUser(group.getCode())));
		for( RoleInfo role : user.getRoleInfos() ) {
			System.out.println("角色" + role.getName() + "的用户：" + users(authenticate.getRoleUser(role.getCode())));
		}
	}
	
	/**
	 * Formats each organization as name（code） and joins them with 、; an empty list gives an empty
	 * string.
	 */
	private static String groups(List<GroupInfo> groups) {
		return groups.stream().map(g -> g.getName() + "（" + g.getCode() + "）").collect(Collectors.joining("、"));
	}
	
	private static String users(List<User> users) {
		return users.stream().map(u -> u.getName() + "（" + u.getLoginId() + "）").collect(Collectors.joining("、"));
	}
}
