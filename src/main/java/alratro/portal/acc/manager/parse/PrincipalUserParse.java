package alratro.portal.acc.manager.parse;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.RoleInfo;
import alratro.portal.acc.bean.User;
import alratro.portal.acc.manager.parse.util.PrincipalUtils;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 描述：用户信息解析类
 */
public class PrincipalUserParse implements PrincipalParse {
	private PrincipalParseManager ppm;

	
	/* 
	 * <Principals>
	 * 	<Principal id="" loginId="" name="" orderId="" type="user">
	 * 		<Attributes>
	 * 			<Attribute name="" value=""/>
	 * 		</Attributes>
	 * 		<Associations>
	 * 			<Principal id="" loginId="" name="" orderId="" type="role"/>
	 * 			<Principal id="" loginId="" name="" orderId="" type="group"/>
	 * 		</Associations>
	 * 	</Principal>
	 * </Principals>
	 */
	public Object parse(String xmlStr) {
		Document doc = PrincipalUtils.parseXML(xmlStr);
		Element element = (Element)doc.selectSingleNode("/Principals/Principal[@type='" + ppm.PRINCIPAL_TYPE_USER + "']");
		return parse(element);
	}
	
	/*
	 * <Principal id="" loginId="" name="" orderId="" type="user">
	 * 		<Attributes>
	 * 			<Attribute name="" value=""/>
	 * 		</Attributes>
	 * 		<Associations>
	 * 			<Principal id="" loginId="" name="" orderId="" type="role"/>
	 * 			<Principal id="" loginId="" name="" orderId="" type="group"/>
	 * 		</Associations>
	 * </Principal>
	 */
	public Object parse(Element element) {
		// A missing node, such as a failed top-level select, yields null rather than an empty
		// user.
		if( element == null ) {
			return null;
		}
		User user = new User();
		ppm.setProperty(element, user, ppm.PRINCIPAL_TYPE_USER);
		// 设置所属组织
		user.setGroupInfo((GroupInfo)ppm.parse((Element) element.selectSingleNode("Associations/Principal[@type='"+ppm.PRINCIPAL_TYPE_GROUP+"']"), ppm.PRINCIPAL_TYPE_GROUP));
		// 设置拥有角色列表
		for( Object node : PrincipalUtils.selectNodes(element, "Associations/Principal[@type='"+ppm.PRINCIPAL_TYPE_ROLE+"']") ) {
			// Each role goes through the full role parser, which also reads that role's own users.
			user.getRoleInfos().add((RoleInfo)ppm.parse((Element)node, ppm.PRINCIPAL_TYPE_ROLE));
		}
		return user;
	}
	
	protected PrincipalUserParse(PrincipalParseManager ppm) {
		this.ppm = ppm;
	}

}
