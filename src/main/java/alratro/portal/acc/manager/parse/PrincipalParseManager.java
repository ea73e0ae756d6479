/*
 * Sends principal XML to the user, group or role parser according to a type string, and fills bean
 * fields from a properties file for each type. Parsers and properties are created on first use and
 * kept in maps on the instance. Each parser calls back into this manager for child elements and
 * for setProperty, so one manager serves every nested parse of a reply. The file, named type plus
 * .properties, maps XML attribute names to bean property names, which BeanUtils then sets.
 */
package alratro.portal.acc.manager.parse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.BeanUtils;
import org.dom4j.Element;

/**
 * 描述：委托者信息解析管理类
 */
public final class PrincipalParseManager {
	/**
	 * Each call gives a new manager with empty caches, so the properties files are loaded again
	 * for each manager.
	 */
	public static PrincipalParseManager createPrincipalParseManager() {
		return new PrincipalParseManager();
	}
	
	public final String PRINCIPAL_TYPE_USER = "user"; 
	public final String PRINCIPAL_TYPE_GROUP = "group";
	public final String PRINCIPAL_TYPE_ROLE = "role";
	protected final String PROPERTIES = ".properties";
	
	public Object parse(String xmlStr, String type) {
		PrincipalParse pp = getPrincipalParse(type);
		return pp.parse(xmlStr);
	}
	
	/**
	 * A null element leaves the bean unchanged. The name attribute goes to the property listed
	 * under the key name, and an Attribute child is copied only when its name has a mapping.
	 * Example: Attribute name="x" value="y" with x=foo in the file sets foo to "y".
	 */
	protected void setProperty(Element element, Object bean, String type) {
		if( element == null ) {
			return ;
		}
		
		Properties pro = getProperties(type);
		setProperty(bean, pro.getProperty("name"), element.attributeValue("name"));
		
		for( Object node : element.selectNodes("Attributes/Attribute") ) {
			Element el = (Element)node;
			String field = pro.getProperty(el.attributeValue("name"));
			if( field == null ) {
				continue;
			}
			setProperty(bean, field, el.attributeValue("value"));
		}
	}
	
	protected Object parse(Element element, String type) {
		PrincipalParse pp = getPrincipalParse(type);
		return pp.parse(element);
	}
	
	// ------------------------------------- private method -------------------------------------
	
	private Map<String, PrincipalParse> ppmap = new HashMap<String, PrincipalParse>(5);
	private Map<String, Properties> ppromap = new HashMap<String, Properties>(5);
	
	/**
	 * Wraps the exceptions from BeanUtils in an unchecked one, so a property that fails to set
	 * ends the whole parse.
	 */
	private void setProperty(Object bean, String name, String value) {
		try {
			BeanUtils.setProperty(bean, name, value);
		} catch (Exception e) {
			throw new RuntimeException("属性未能成功设置。", e);
		}
	}
	
	private PrincipalParseManager() {
	}
	
	/**
	 * Only user, group and role have a parser.
	 */
	private PrincipalParse getPrincipalParse(String type) {
		PrincipalParse pp = ppmap.get(type);
		if( pp == null ) {
			if( PRINCIPAL_TYPE_USER.equals(type) ) {
				pp = new PrincipalUserParse(this);
			} else if( PRINCIPAL_TYPE_GROUP.equals(type) ) {
				pp = new PrincipalGroupParse(this);
			} else if( PRINCIPAL_TYPE_ROLE.equals(type) ) {
				pp = new PrincipalRoleParse(this);
			}
			ppmap.put(type, pp);
		}
		return pp;
	}
	
	private Properties getProperties(String type) {
		Properties p = ppromap.get(type);
		if( p == null ) {
			try {
				p = new Properties();
				// The resource is found relative to this class's package, for example
				// group.properties for the type group.
				p.load(getClass().getResourceAsStream(type+PROPERTIES));
				ppromap.put(type, p);
			} catch (IOException e) {
				throw new RuntimeException("获取属性文件失败。", e);
			}
		}
		return p;
	}
}
