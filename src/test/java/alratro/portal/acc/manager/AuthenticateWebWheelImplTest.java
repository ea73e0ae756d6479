/*
 * Runs the WEB_WHEEL source with the directory file as its only argument. It checks the same kinds
 * of lookups as the test-data test, and also that AuthenticateManager keeps the instance it
 * creates.
 */
package alratro.portal.acc.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import alratro.portal.acc.bean.User;

import org.junit.Test;

/**
 * 描述：WEB WHEEL 实现经替身与 stubs/directory.xml 的测试
 */
public class AuthenticateWebWheelImplTest {
	
	@Test
	public void webWheelAnswersFromDirectory() {
		// The no-argument getInstance must throw IllegalStateException while no instance has been
		// created.
		try {
			AuthenticateManager.getInstance();
			fail("尚未实例化时应抛出异常");
		} catch (IllegalStateException e) {
		}
		Authenticate auth = AuthenticateManager.getInstance(AuthenticateSourceInfo.WEB_WHEEL, new String[] {"stubs/directory.xml"});
		// After creation, the no-argument getInstance must return that very object, not a new one.
		assertSame(auth, AuthenticateManager.getInstance());
		
		User user = auth.login("zhangsan", "123456");
		assertEquals("张三", user.getName());
		assertEquals("研发部", user.getGroupInfo().getName());
		assertEquals("staff", user.getRoleInfos().get(1).getCode());
		assertNull(auth.login("zhangsan", "654321"));
		assertEquals("0102", auth.getUserInfo("wangwu").getGroupInfo().getCode());
		assertNull(auth.getUserInfo("nobody"));
		
		// Organization 01 has exactly two children, and 0102 comes second, so the order of the
		// directory is kept.
		assertEquals(2, auth.getSubDepartment("01").size());
		assertEquals("0102", auth.getSubDepartment("01").get(1).getCode());
		assertEquals("01", auth.getParentDepartment("0102").get(0).getCode());
		assertEquals("lisi", auth.getDepartmentUser("0101").get(1).getLoginId());
		assertEquals(3, auth.getRoleUser("staff").size());
		// An unknown code gives an empty list rather than null.
		assertTrue(auth.getDepartmentUser("99").isEmpty());
	}
}
