/*
 * Selects which Authenticate implementation AuthenticateManager builds.
 */
package alratro.portal.acc.manager;

/**
 * 描述：对象实例化所需要的资源
 */
public enum AuthenticateSourceInfo {

	WEB_WHEEL,
	TEST_DATA;
}
