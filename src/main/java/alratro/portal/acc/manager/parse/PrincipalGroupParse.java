package alratro.portal.acc.manager.parse;

import alratro.portal.acc.bean.GroupInfo;
import alratro.portal.acc.bean.User;
import alratro.portal.acc.manager.parse.util.PrincipalUtils;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * 描述：组织信息解析类
 */
public class PrincipalGroupParse implements PrincipalParse {
	/**
	 * Shared with the other parsers so nested Principals of any type can be parsed in turn.
	 */
	private PrincipalParseManager ppm;
	
	/* 
	 * <Principals>
	 * 	<Principal id="" loginId="" name="" orderId="" type="group">
	 * 		<Attributes>
	 * 			<Attribute name="" value=""/>
	 * 		</Attributes>
	 * 		<Associations>
	 * 			<Principal id="" loginId="" name="" orderId="" type="user"/>
	 * 			<Principal id="" loginId="" name="" orderId="" type="group"/>
	 * 		</Associations>
	 * 	</Principal>
	 * </Principals>
	 */
	public Object parse(String xmlStr) {
		Document doc = PrincipalUtils.parseXML(xmlStr);
		// Takes only the first group Principal directly under Principals; any others are ignored.
		Element element = (Element)doc.selectSingleNode("/Principals/Principal[@type='" + ppm.PRINCIPAL_TYPE_GROUP + "']");
		return parse(element);
	}
	
	/* 
	 * <Principal id="" loginId="" name="" orderId="" type="group">
	 * 		<Attributes>
	 * 			<Attribute name="" value=""/>
	 * 		</Attributes>
	 * 		<Associations>
	 * 			<Principal id="" loginId="" name="" orderId="" type="user"/>
	 * 			<Principal id="" loginId="" name="" orderId="" type="group"/>
	 * 		</Associations>
	 * </Principal>
	 */
	public Object parse(Element element) {
		GroupInfo group = new GroupInfo();
		ppm.setProperty(element, group, ppm.PRINCIPAL_TYPE_GROUP);
		// 设置拥有用户列表
		for( Object node : PrincipalUtils.selectNodes(element, "Associations/Principal[@type='"+ppm.PRINCIPAL_TYPE_USER+"']") ) {
			// Each associated user goes through the full user parser, which also reads that user's
			// own group and role associations.
			group.getUsers().add((User)ppm.parse((Element)node, ppm.PRINCIPAL_TYPE_USER));
		}
		// 设置拥有下组织列表
		for( Object node : PrincipalUtils.selectNodes(element, "Associations/Principal[@type='"+ppm.PRINCIPAL_TYPE_GROUP+"']") ) {
			// Sub-groups are parsed recursively, so nested Associations build a group tree of any
			// depth.
			group.getSubGroupInfos().add((GroupInfo)ppm.parse((Element)node, ppm.PRINCIPAL_TYPE_GROUP));
		}
		return group;
	}
	
	protected PrincipalGroupParse(PrincipalParseManager ppm) {
		this.ppm = ppm;
	}
}
