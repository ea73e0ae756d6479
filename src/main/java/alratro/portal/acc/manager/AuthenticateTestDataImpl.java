package alratro.portal.acc.manager;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.User;

import java.util.List;

/**
 * 描述：用户身份认证接口的测试数据实现类
 */
public class AuthenticateTestDataImpl implements Authenticate {
	
	protected AuthenticateTestDataImpl() {
		
	}
	
	@Override
	public List<User> getDepartmentUser(String code) {
		// TODO 返回测试数据
		return null;
	}

	@Override
	public List<GroupInfo> getParentDepartment(String code) {
		// TODO 返回测试数据
		return null;
	}

	@Override
	public List<User> getRoleUser(String code) {
		// TODO 返回测试数据
		return null;
	}

	@Override
	public List<GroupInfo> getSubDepartment(String code) {
		// TODO 返回测试数据
		return null;
	}

	@Override
	public User getUserInfo(String loginId) {
		// TODO 返回测试数据
		return null;
	}
	
	@Override
	public User login(String loginId, String password) {
		// TODO 返回测试数据
		return null;
	}
}
