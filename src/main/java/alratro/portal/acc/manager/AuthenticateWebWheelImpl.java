/*
 * Answers each Authenticate query by calling a named remote operation on an AuthenticateService
 * obtained for the given security URL. It then turns the XML reply into beans with a new
 * PrincipalParseManager. Group and role queries parse a single group or role principal and return
 * one of its association lists, while the user queries return the parsed User directly. All calls
 * go through invoke, which prints the stack trace of any exception from the service and then
 * returns null.
 */
package alratro.portal.acc.manager;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.RoleInfo;
import alratro.portal.acc.bean.User;
import alratro.portal.acc.manager.parse.PrincipalParseManager;

import com.alratro.webwheel.security.authenticate.AuthenticateService;
import com.alratro.webwheel.security.authenticate.AuthenticateServiceFactory;

import java.util.List;

/**
 * 描述：用户身份认证接口的 WEB WHEEL 实现类
 */
public class AuthenticateWebWheelImpl implements Authenticate {
	
	private AuthenticateService authenticateService;
	
	protected AuthenticateWebWheelImpl(String securityUrl) {
		this.authenticateService = AuthenticateServiceFactory.getAuthenticateService(securityUrl);
	}
	
	@Override
	public List<User> getDepartmentUser(String code) {
		String result = invoke("getDepartmentUser", new String[] {code});
		PrincipalParseManager ppm = PrincipalParseManager.createPrincipalParseManager();
		// The reply is read as one group principal, and its user associations are the department's
		// members.
		GroupInfo base = (GroupInfo)ppm.parse(result, ppm.PRINCIPAL_TYPE_GROUP);
		return base.getUsers();
	}

	@Override
	public List<GroupInfo> getParentDepartment(String code) {
		String result = invoke("getParentDepartment", new String[] {code});
		PrincipalParseManager ppm = PrincipalParseManager.createPrincipalParseManager();
		GroupInfo base = (GroupInfo)ppm.parse(result, ppm.PRINCIPAL_TYPE_GROUP);
		// Parent departments come back as the sub-group list of the parsed group element.
		return base.getSubGroupInfos();
	}

	@Override
	public List<User> getRoleUser(String code) {
		String result = invoke("getRoleUser", new String[] {code});
		PrincipalParseManager ppm = PrincipalParseManager.createPrincipalParseManager();
		// The reply is read as a role principal, and its user associations are the result.
		RoleInfo base = (RoleInfo)ppm.parse(result, ppm.PRINCIPAL_TYPE_ROLE);
		return base.getUsers();
	}

	@Override
	public List<GroupInfo> getSubDepartment(String code) {
		String result = invoke("getSubDepartment", new String[] {code});
		PrincipalParseManager ppm = PrincipalParseManager.createPrincipalParseManager();
		GroupInfo base = (GroupInfo)ppm.parse(result, ppm.PRINCIPAL_TYPE_GROUP);
		return base.getSubGroupInfos();
	}

	@Override
	public User getUserInfo(String loginId) {
		// The remote operation is named getTotalUserInfo, not getUserInfo.
		String result = invoke("getTotalUserInfo", new String[] {loginId});
		PrincipalParseManager ppm = PrincipalParseManager.createPrincipalParseManager();
		// PrincipalUserParse returns null when the reply holds no user principal.
		return (User)ppm.parse(result, ppm.PRINCIPAL_TYPE_USER);
	}
	
	@Override
	public User login(String loginId, String password) {
		// Both loginId and password go to the remote login operation, and the reply is parsed the
		// same way as for getUserInfo.
		String result = invoke("login", new String[] {loginId, password});
		PrincipalParseManager ppm = PrincipalParseManager.createPrincipalParseManager();
		return (User)ppm.parse(result, ppm.PRINCIPAL_TYPE_USER);
	}
	
	/**
	 * Every public method calls this, passing the remote operation name and its arguments in
	 * order.
	 */
	private String invoke(String method, Object[] parameters) {
		String result = null;
		try {
			result = authenticateService.invoke(method, parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
