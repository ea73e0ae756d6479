/*
 * Builds a principal bean from an XML string or from one element.
 */
package alratro.portal.acc.manager.parse;

import org.dom4j.Element;

/**
 * 描述：委托者信息解析接口
 */
public interface PrincipalParse {
	
	public Object parse(String xmlStr);
	
	public Object parse(Element element);
}
