package alratro.portal.acc.manager.parse;

import alratro.portal.acc.bean.RoleInfo;
import alratro.portal.acc.bean.User;
import alratro.portal.acc.manager.parse.util.PrincipalUtils;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 描述：角色信息解析类
 */
public class PrincipalRoleParse implements PrincipalParse {
	private PrincipalParseManager ppm;

	
	/* 
	 * <Principals>
	 * 	<Principal id="" loginId="" name="" orderId="" type="role">
	 * 		<Attributes>
	 * 			<Attribute name="" value=""/>
	 * 		</Attributes>
	 * 		<Associations>
	 * 			<Principal id="" loginId="" name="" orderId="" type="user"/>
	 * 		</Associations>
	 * 	</Principal>
	 * </Principals>
	 */
	public Object parse(String xmlStr) {
		Document doc = PrincipalUtils.parseXML(xmlStr);
		// Takes only the first role Principal directly under Principals; any others are ignored.
		Element element = (Element)doc.selectSingleNode("/Principals/Principal[@type='" + ppm.PRINCIPAL_TYPE_ROLE + "']");
		return parse(element);
	}
	
	/*
	 * <Principal id="" loginId="" name="" orderId="" type="role">
	 * 		<Attributes>
	 * 			<Attribute name="" value=""/>
	 * 		</Attributes>
	 * 		<Associations>
	 * 			<Principal id="" loginId="" name="" orderId="" type="user"/>
	 * 		</Associations>
	 * </Principal>
	 */
	public Object parse(Element element) {
		RoleInfo role = new RoleInfo();
		// The role's name and mapped attributes are set before its users are added.
		ppm.setProperty(element, role, ppm.PRINCIPAL_TYPE_ROLE);
		// 设置拥有用户列表
		for( Object node : PrincipalUtils.selectNodes(element, "Associations/Principal[@type='"+ppm.PRINCIPAL_TYPE_USER+"']") ) {
			// Each associated user goes through the full user parser, which also reads that user's
			// group and roles.
			role.getUsers().add((User)ppm.parse((Element)node, ppm.PRINCIPAL_TYPE_USER));
		}
		
		return role;
	}
	
	protected PrincipalRoleParse(PrincipalParseManager ppm) {
		this.ppm = ppm;
	}

}
