/*
 * Video course entry holding subject, period, speaker, duration, file and image addresses, chapter
 * and group type, plus a checked flag for selection. getOvGroupTypeStr turns the group type code
 * into a bracketed label; the other getters and setters pass values through unchanged.
 */
package cn.zenmerio.wbcloud.bean;

public class OnlineVideo {
	/**
	 * None of the getters or setters here check or convert values; each field is returned exactly
	 * as last set.
	 */
	private String ov_id;
	private String ov_subject;
	private String ov_period;
	private String ov_speaker;
	private String ov_totalTime;
	private String ov_file_url;
	private String ov_image_url;
	private String ov_personType;
	private String ov_chapterId;
	private String ov_chapter;
	private String ov_speakerId;
	private String groupTypeName;
	/**
	 * Separate from ov_totalTime; this class derives neither field from the other.
	 */
	private String totalTimeStr;
	private String ov_groupType;
	/**
	 * Starts false and changes only through setChecked; no other member here reads it.
	 */
	private boolean checked = false;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Maps ov_groupType "flfg" to [法律法规] and "jnaq" to [技能安全]. Any other value, null included,
	 * gives "", because each literal sits on the left of equals. The label comes only from
	 * ov_groupType, never from groupTypeName.
	 */
	public String getOvGroupTypeStr() {
		if ("flfg".equals(ov_groupType)) {
			return "[法律法规]";
		} else if ("jnaq".equals(ov_groupType)) {
			return "[技能安全]";
		} else {
			return "";
		}
	}

	public String getOv_id() {
		return ov_id;
	}
	public void setOv_id(String ov_id) {
		this.ov_id = ov_id;
	}
	public String getOv_subject() {
		return ov_subject;
	}
	public void setOv_subject(String ov_subject) {
		this.ov_subject = ov_subject;
	}
	public String getOv_period() {
		return ov_period;
	}
	public void setOv_period(String ov_period) {
		this.ov_period = ov_period;
	}
	public String getOv_speaker() {
		return ov_speaker;
	}
	public void setOv_speaker(String ov_speaker) {
		this.ov_speaker = ov_speaker;
	}
	public String getOv_totalTime() {
		return ov_totalTime;
	}
	public void setOv_totalTime(String ov_totalTime) {
		this.ov_totalTime = ov_totalTime;
	}
	public String getOv_file_url() {
		return ov_file_url;
	}
	public void setOv_file_url(String ov_file_url) {
		this.ov_file_url = ov_file_url;
	}
	public String getOv_image_url() {
		return ov_image_url;
	}
	public void setOv_image_url(String ov_image_url) {
		this.ov_image_url = ov_image_url;
	}
	public String getOv_personType() {
		return ov_personType;
	}
	public void setOv_personType(String ov_personType) {
		this.ov_personType = ov_personType;
	}
	public String getOv_chapterId() {
		return ov_chapterId;
	}
	public void setOv_chapterId(String ov_chapterId) {
		this.ov_chapterId = ov_chapterId;
	}
	public String getOv_chapter() {
		return ov_chapter;
	}
	public void setOv_chapter(String ov_chapter) {
		this.ov_chapter = ov_chapter;
	}
	public String getOv_speakerId() {
		return ov_speakerId;
	}
	public void setOv_speakerId(String ov_speakerId) {
		this.ov_speakerId = ov_speakerId;
	}
	public String getGroupTypeName() {
		return groupTypeName;
	}
	public void setGroupTypeName(String groupTypeName) {
		this.groupTypeName = groupTypeName;
	}
	public String getTotalTimeStr() {
		return totalTimeStr;
	}
	public void setTotalTimeStr(String totalTimeStr) {
		this.totalTimeStr = totalTimeStr;
	}

	public String getOv_groupType() {
		return ov_groupType;
	}

	public void setOv_groupType(String ov_groupType) {
		this.ov_groupType = ov_groupType;
	}
}
