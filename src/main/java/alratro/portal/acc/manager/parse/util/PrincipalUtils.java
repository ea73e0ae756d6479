package alratro.portal.acc.manager.parse.util;

import java.util.Collections;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 描述：委托者信息解析工具类
 */
public final class PrincipalUtils {
	
	/**
	 * 将 XML 字符串解析为文档对象
	 * @param xmlStr
	 * @return
	 */
	public static Document parseXML(String xmlStr) {
		try {
			return DocumentHelper.parseText(xmlStr);
		} catch (DocumentException e) {
			// Turns the checked parse failure into an unchecked one and keeps the cause, so
			// callers need no throws clause.
			throw new RuntimeException("XML 解析失败。", e);
		}
	}
	
	/**
	 * 根据 XPath 选取节点，元素为 null 时返回空列表
	 * @param element
	 * @param xpath
	 * @return
	 */
	public static List selectNodes(Element element, String xpath) {
		if( element == null ) {
			// A null element gives the shared immutable empty list, so callers must not add to the
			// result.
			return Collections.EMPTY_LIST;
		}
		return element.selectNodes(xpath);
	}
	
	private PrincipalUtils() {
	}
}
