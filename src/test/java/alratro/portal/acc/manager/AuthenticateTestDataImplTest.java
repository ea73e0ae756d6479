/*
 * Checks the TEST_DATA source against fixed expectations. Login succeeds only with the matching
 * password, and lookups by an unknown id give null. Organization and role queries return members
 * in a fixed order, and an unknown code or a top organization gives an empty list rather than
 * null.
 */
package alratro.portal.acc.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alratro.portal.acc.bean.User;

import org.junit.Test;

/**
 * 描述：测试数据实现的测试
 */
public class AuthenticateTestDataImplTest {
	
	@Test
	public void testDataAnswersByArgument() {
		// The extra-argument array is null here, so this source must be creatable without
		// arguments.
		Authenticate auth = AuthenticateManager.getInstance(AuthenticateSourceInfo.TEST_DATA, null);
		
		User user = auth.login("zhangsan", "123456");
		assertEquals("张三", user.getName());
		assertEquals("0101", user.getGroupInfo().getCode());
		assertEquals("staff", user.getRoleInfos().get(1).getCode());
		assertNull(auth.login("zhangsan", "654321"));
		assertNull(auth.login("nobody", null));
		assertEquals("市场部", auth.getUserInfo("wangwu").getGroupInfo().getName());
		assertNull(auth.getUserInfo("nobody"));
		
		assertEquals("0102", auth.getSubDepartment("01").get(1).getCode());
		assertEquals("01", auth.getParentDepartment("0102").get(0).getCode());
		// Organization 01 is at the top, so it has no parent.
		assertTrue(auth.getParentDepartment("01").isEmpty());
		assertEquals("lisi", auth.getDepartmentUser("0101").get(1).getLoginId());
		assertEquals(3, auth.getRoleUser("staff").size());
		assertTrue(auth.getSubDepartment("99").isEmpty());
	}
}
