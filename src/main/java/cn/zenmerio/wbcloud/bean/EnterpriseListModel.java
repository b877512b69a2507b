/*
 * Serializable holder for the u_-prefixed unit fields, all public strings.
 */
package cn.zenmerio.wbcloud.bean;

import java.io.Serializable;

public class EnterpriseListModel implements Serializable {
	public String u_linkMan;
	public String u_name;
	public String u_tel;
	public String u_unitId;
	public String u_resume;
	public String u_logo;
	public String u_address;
	
}
