/*
 * Login response holding account, user and exam identifiers, learning and exam times kept as
 * strings, and the delay, exam and video check-in switches. isJG tests applyType for "JG".
 */
package cn.zenmerio.wbcloud.bean;

import android.text.TextUtils;

public class LoginModel extends BaseModel {
    public String applyType;


    /**
     * Comparing with the literal first means a null applyType gives false instead of throwing.
     */
    public boolean isJG()   {
        return "JG".equals(applyType);
    }

	private String accountName;
	private String realityName;
    private String typeId;
	private String userId;
	private String ts_id;
    private String s_id;
    /**
     * learnTime and examTime are stored and returned as received strings; they are not parsed
     * here.
     */
    private String learnTime;
	private String examTime;
	private int delaystate = 0; // 1 表示可以修改接口返回的时间 0表示不可以
	public int examState = 1; // 考试是否开启 默认为1 1是开启，0是关闭
	private int videoState = 0; // 视频签到是否开启,默认0  0是未开启 1是开启

	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public String getRealityName() {
		return realityName;
	}
	public void setRealityName(String realityName) {
		this.realityName = realityName;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getTs_id() {
		return ts_id;
	}

    public String getS_id() {
        // Maps both null and the empty string to "", so callers never get null for s_id. The other
        // getters return their raw field.
        return TextUtils.isEmpty(s_id) ? "" : s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setTs_id(String ts_id) {
		this.ts_id = ts_id;
	}

	public void setLearnTime(String learnTime) {
		this.learnTime = learnTime;
	}

	public String getLearnTime() {
		return learnTime;
	}

	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}

	public String getExamTime() {
		return examTime;
	}

	public void setDelaystate(int delaystate) {
		this.delaystate = delaystate;
	}

	public int getDelaystate() {
		return delaystate;
	}

	public void setVideoState(int videoState) {
		this.videoState = videoState;
	}

	public int getVideoState() {
		return videoState;
	}
}
