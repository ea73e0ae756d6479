/*
 * 替身：WebWheel 安全服务接口的本地替身，并非 WebWheel 产品的代码。
 */
package com.alratro.webwheel.security.authenticate;

/**
 * 描述：安全服务接口（替身），按方法名调用并返回 Principals XML
 */
public interface AuthenticateService {
	
	String invoke(String method, Object[] parameters) throws Exception;
}
