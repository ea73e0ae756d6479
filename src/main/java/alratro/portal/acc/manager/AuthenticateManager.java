/*
 * Holds one shared Authenticate, chosen by a source kind, behind static accessors, and the
 * instance methods pass each query on to that shared object. The two-argument getInstance must run
 * first to build it; the no-argument form only returns what was built. Creation goes through a
 * synchronized init that checks the field again, so a second caller that waits on the lock finds
 * the instance already set and leaves it alone.
 */
package alratro.portal.acc.manager;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.User;

import java.util.List;

/**
 * 描述：用户帐户认证管理类
 */
public abstract class AuthenticateManager implements Authenticate {
	
	private static Authenticate instance;
	
	/**
	 * 获取实例化对象，如果对象尚未实例化则会抛出异常
	 * @return
	 */
	public static Authenticate getInstance() {
		// Throws rather than returning null, so callers learn that the two-argument getInstance
		// has not run yet.
		if( instance == null ) {
			throw new IllegalStateException("对象尚未实例化，请调用 getInstance(AuthenticateSourceInfo sourceInfo, String[] args) 方法进行实例化。");
		}
		return instance;
	}
	
	/**
	 * 获取实例化对象，根据参数自动实例化对象
	 * @param sourceInfo 设置对象实例化所需要的资源
	 * @param args 代表对象实例化所需要的一些参数
	 * @return
	 */
	public static Authenticate getInstance(AuthenticateSourceInfo sourceInfo, String[] args) {
		// Once the instance is set, later calls return it and ignore the sourceInfo and args they
		// pass.
		if( instance == null ) {
			init(sourceInfo, args);
		}
		return instance;
	}
	
	private synchronized static void init(AuthenticateSourceInfo sourceInfo, String[] args) {
		// 如果对象已经实例化则再次直接退出
		if( instance != null ) {
			return ;
		}
		// WEB_WHEEL reads args[0] as the security service URL, so args must hold at least one
		// element; TEST_DATA does not read args.
		if( AuthenticateSourceInfo.WEB_WHEEL == sourceInfo ) {
			instance = new AuthenticateWebWheelImpl(args[0]);
		} else if ( AuthenticateSourceInfo.TEST_DATA == sourceInfo ) {
			instance = new AuthenticateTestDataImpl();
		}
	}
	
	@Override
	public List<User> getDepartmentUser(String code) {
		// Each override forwards to the shared instance, so getInstance must have built it first.
		return instance.getDepartmentUser(code);
	}

	@Override
	public List<GroupInfo> getParentDepartment(String code) {
		return instance.getParentDepartment(code);
	}

	@Override
	public List<User> getRoleUser(String code) {
		return instance.getRoleUser(code);
	}

	@Override
	public List<GroupInfo> getSubDepartment(String code) {
		return instance.getSubDepartment(code);
	}

	@Override
	public User getUserInfo(String loginId) {
		return instance.getUserInfo(loginId);
	}
}
