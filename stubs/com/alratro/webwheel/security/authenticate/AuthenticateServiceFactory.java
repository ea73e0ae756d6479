/*
 * 替身：WebWheel 安全服务工厂的本地替身，并非 WebWheel 产品的代码。
 * url 为目录文件（如 stubs/directory.xml）的路径，服务根据该文件计算出 Principals XML 应答。
 */
package com.alratro.webwheel.security.authenticate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 描述：安全服务工厂（替身），服务由目录文件提供
 */
public final class AuthenticateServiceFactory {
	
	private static final List<String> METHODS = Arrays.asList("login", "getTotalUserInfo",
			"getSubDepartment", "getParentDepartment", "getDepartmentUser", "getRoleUser");
	
	public static AuthenticateService getAuthenticateService(final String url) {
		return new AuthenticateService() {
			public String invoke(String method, Object[] parameters) throws Exception {
				return AuthenticateServiceFactory.invoke(url, method, parameters);
			}
		};
	}
	
	private static String invoke(String url, String method, Object[] parameters) throws Exception {
		if( !METHODS.contains(method) ) {
			throw new UnsupportedOperationException("未知的方法：" + method);
		}
		Element directory = new SAXReader().read(new File(url)).getRootElement();
		String key = String.valueOf(parameters[0]);
		boolean isUser = "login".equals(method) || "getTotalUserInfo".equals(method);
		Element item = isUser ? find(directory, "User", "loginId", key)
				: find(directory, "getRoleUser".equals(method) ? "Role" : "Group", "code", key);
		Element principals = DocumentHelper.createElement("Principals");
		if( item == null || "login".equals(method) && !item.attributeValue("password").equals(parameters[1]) ) {
			return principals.asXML();
		}
		List nodes = new ArrayList();
		if( isUser ) {
			// 所属组织及拥有的角色
			nodes.add(item.getParent());
			List<String> codes = roles(item);
			for( Object role : directory.elements("Role") ) {
				if( codes.contains(((Element)role).attributeValue("code")) ) {
					nodes.add(role);
				}
			}
		} else if( "getRoleUser".equals(method) ) {
			for( Object user : directory.selectNodes("//User") ) {
				if( roles((Element)user).contains(key) ) {
					nodes.add(user);
				}
			}
		} else if( "getSubDepartment".equals(method) ) {
			nodes = item.elements("Group");
		} else if( "getDepartmentUser".equals(method) ) {
			nodes = item.elements("User");
		} else {
			// 上级组织，自顶向下
			for( Element parent = item.getParent(); parent != directory; parent = parent.getParent() ) {
				nodes.add(0, parent);
			}
		}
		Element associations = principal(principals, item).addElement("Associations");
		for( Object node : nodes ) {
			principal(associations, (Element)node);
		}
		return principals.asXML();
	}
	
	private static Element find(Element directory, String tag, String attribute, String value) {
		for( Object node : directory.selectNodes("//" + tag) ) {
			if( value.equals(((Element)node).attributeValue(attribute)) ) {
				return (Element)node;
			}
		}
		return null;
	}
	
	private static List<String> roles(Element user) {
		return Arrays.asList(user.attributeValue("roles", "").split(","));
	}
	
	private static Element principal(Element parent, Element item) {
		String type = item.getName().toLowerCase();
		String attribute = "user".equals(type) ? "loginId" : "code";
		Element principal = parent.addElement("Principal")
				.addAttribute("name", item.attributeValue("name"))
				.addAttribute("type", type);
		principal.addElement("Attributes").addElement("Attribute")
				.addAttribute("name", attribute)
				.addAttribute("value", item.attributeValue(attribute));
		return principal;
	}
	
	private AuthenticateServiceFactory() {
	}
}
