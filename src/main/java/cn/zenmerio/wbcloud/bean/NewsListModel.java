/*
 * Serializable news entry holding n_id, n_title, n_fillDate, n_fillMan and n_content strings.
 */
package cn.zenmerio.wbcloud.bean;

import java.io.Serializable;

public class NewsListModel implements Serializable {
	public String n_id;
	public String n_title;
	public String n_fillDate;
	public String n_fillMan;
	public String n_content;
}
