/*
 * Selection rule bean holding person type, training type, selection group, count, hours, state and
 * group type name, each behind a plain getter and setter. BaseModel exposes a list of these
 * through getSelectRuleList.
 */
package cn.zenmerio.wbcloud.bean;

public class SelectRuleModel {
	private String sr_id;
	private String sr_personType;
	private String sr_trainType;
	private String sr_selectGroup;
	/**
	 * sr_selectNum and sr_state are boxed Integers, so they stay null when unset, and unboxing
	 * them into an int would then throw.
	 */
	private Integer sr_selectNum;
	/**
	 * Held as a String, unlike the numeric count beside it, so its value is not checked or parsed
	 * here.
	 */
	private String sr_selectHour;
	private Integer sr_state;
	private String groupTypeName;
	public String getSr_id() {
		return sr_id;
	}
	public void setSr_id(String sr_id) {
		this.sr_id = sr_id;
	}
	public String getSr_personType() {
		return sr_personType;
	}
	public void setSr_personType(String sr_personType) {
		this.sr_personType = sr_personType;
	}
	public String getSr_trainType() {
		return sr_trainType;
	}
	public void setSr_trainType(String sr_trainType) {
		this.sr_trainType = sr_trainType;
	}
	public String getSr_selectGroup() {
		return sr_selectGroup;
	}
	public void setSr_selectGroup(String sr_selectGroup) {
		this.sr_selectGroup = sr_selectGroup;
	}
	public Integer getSr_selectNum() {
		return sr_selectNum;
	}
	public void setSr_selectNum(Integer sr_selectNum) {
		this.sr_selectNum = sr_selectNum;
	}
	public String getSr_selectHour() {
		return sr_selectHour;
	}
	public void setSr_selectHour(String sr_selectHour) {
		this.sr_selectHour = sr_selectHour;
	}
	public Integer getSr_state() {
		return sr_state;
	}
	public void setSr_state(Integer sr_state) {
		this.sr_state = sr_state;
	}
	public String getGroupTypeName() {
		return groupTypeName;
	}
	public void setGroupTypeName(String groupTypeName) {
		this.groupTypeName = groupTypeName;
	}
    
	
}
