package cn.zenmerio.wbcloud.bean;

public class OfflineSignUp {
	public String tp_id;
	/**
	 * Only tp_planNumber defaults to "". The ints start at 0, which reads as "no" for isApply,
	 * isFull and isResit.
	 */
	public String tp_planNumber = "";
	public String tp_planName;
	public int capacity; //报名人数上限
	public String tp_startDate; //培训计划开始时间
	public String tp_endDate;//培训计划结束时间
	public int isApply; //是否可以报名，0：否，1：是
	public String tp_address;
	public int isFull;//是否报满 0：否，1：是
	public String tp_unitName;// 发布单位
    public int isResit;//是否允许补考 1：「是」 0：「否」
	public String tp_examStartDate;//培训计划的考试开始时间，格式是yyyy-MM-dd
	public String tp_examEndDate;//培训计划的考试结束时间，格式是yyyy-MM-dd
}
