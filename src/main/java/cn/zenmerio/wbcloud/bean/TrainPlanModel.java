/*
 * Holds one training plan and the user's relation to it: the plan's unit, types, dates and place,
 * the personal plan record, the current state, photo and video rules, head counts and exam
 * eligibility. Most fields are private with paired accessors, and s_id alone is public. Several
 * int fields start at -100 instead of 0, the value the needSelectVideo note labels unknown, so a
 * field the data never filled can be told apart from a real 0. String fields get no default and
 * read as null until set.
 */
package cn.zenmerio.wbcloud.bean;

public class TrainPlanModel {
    private String tp_id;
    private String tp_unitName;//培训单位名称
    private String tp_personType;//人员类型
    private String tp_trainType;//培训类型
    /**
     * A string, not a boolean, so any check must compare its text.
     */
    private String tp_openSignup;//是否开放报名
    private String tp_periods;//开班期次
    private String tp_address;//培训地点
    private String tp_startDate;//开班日期
    private String tp_endDate;//结束日期
    /**
     * Starting at -100 rather than 0 keeps an unset planned count distinct from a plan with zero
     * people. tp_totalHours below uses the same default for the same reason.
     */
    private int tp_planNumber = -100;//计划人数
    private int tp_totalHours = -100;//总课时
    private String ts_id;//我的计划ID
    /**
     * Starts at -100, below every listed state from -1 to 6, so an unfilled plan matches none of
     * them and needs its own branch wherever states are compared.
     */
    private int ch_state = -100;//当前培训状态：-1/未知状态 0/报名中 1/已报名 2/今日学习为完成设定或者休息日 3/学习中 4/学习结束 5/证书发放 6/让重新补拍照
    private String ch_payType;//支付类型字段名称：bankcard/creditcard/支付宝/微信 等，显示：银行卡/信用卡/支付宝/微信 用户一旦报名，不能修改支付类型。
    private String ts_addDate;//计划创建日期
    private String ts_type;//人员类型 （个人计划 还是单位计划）：个人计划(personPlan) / 单位计划(unitPlan)
    /**
     * Also starts at -100, so an unfilled plan matches none of the three listed photo types.
     */
    private int needTakePhoto = -100;//是否拍照（拍照类型）：1/ 单拍类型，在开播前和结束后均完成一次拍照。 2/多拍类型， 在计划开始前的一周内完成第一次拍照，以后随时拍。 3/无拍照类型，不需要拍照。
    /**
     * Unlike the fields above, these two counts and isCanJoinExam start at 0, so an unset value
     * looks the same as a real zero.
     */
    private int totalNum = 0;//计划总人数 未查看 1
    private int finishNum = 0;//完成总人数 已查看 2
    /**
     * Kept as text with no empty default, so null comes back when it is unset, unlike
     * getSl_studyPercent in StudyVideoModel.
     */
    private String studyPercent;//总学习进度
    private int needSelectVideo = -100;//-100未知 其余已知 1是 2不用 3部分
    private String trainTypeName;//培训类型名称
    private String personTypeName;//人员类型名称
    private int isCanJoinExam = 0;//0不可参加考试 1可以参加考试

    /**
     * Public with no accessor, unlike the other fields, so it is read and written directly.
     */
    public String s_id;//    报名的人员id（选人需返回此字段）

    public String getPersonTypeName() {
        return personTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public String getTrainTypeName() {
        return trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getTs_type() {
        return ts_type;
    }

    public void setTs_type(String ts_type) {
        this.ts_type = ts_type;
    }

    public String getTs_addDate() {
        return ts_addDate;
    }

    public void setTs_addDate(String ts_addDate) {
        this.ts_addDate = ts_addDate;
    }

    public String getTs_id() {
        return ts_id;
    }

    public void setTs_id(String ts_id) {
        this.ts_id = ts_id;
    }

    public String getTp_id() {
        return tp_id;
    }

    public void setTp_id(String tp_id) {
        this.tp_id = tp_id;
    }

    public String getTp_unitName() {
        return tp_unitName;
    }

    public void setTp_unitName(String tp_unitName) {
        this.tp_unitName = tp_unitName;
    }

    public String getTp_personType() {
        return tp_personType;
    }

    public void setTp_personType(String tp_personType) {
        this.tp_personType = tp_personType;
    }

    public String getTp_trainType() {
        return tp_trainType;
    }

    public void setTp_trainType(String tp_trainType) {
        this.tp_trainType = tp_trainType;
    }

    public String getTp_openSignup() {
        return tp_openSignup;
    }

    public void setTp_openSignup(String tp_openSignup) {
        this.tp_openSignup = tp_openSignup;
    }

    public String getTp_periods() {
        return tp_periods;
    }

    public void setTp_periods(String tp_periods) {
        this.tp_periods = tp_periods;
    }

    public String getTp_address() {
        return tp_address;
    }

    public void setTp_address(String tp_address) {
        this.tp_address = tp_address;
    }

    public String getTp_startDate() {
        return tp_startDate;
    }

    public void setTp_startDate(String tp_startDate) {
        this.tp_startDate = tp_startDate;
    }

    public String getTp_endDate() {
        return tp_endDate;
    }

    public void setTp_endDate(String tp_endDate) {
        this.tp_endDate = tp_endDate;
    }

    public int getTp_planNumber() {
        return tp_planNumber;
    }

    public void setTp_planNumber(int tp_planNumber) {
        this.tp_planNumber = tp_planNumber;
    }

    public int getTp_totalHours() {
        return tp_totalHours;
    }

    public void setTp_totalHours(int tp_totalHours) {
        this.tp_totalHours = tp_totalHours;
    }

    public int getCh_state() {
        return ch_state;
    }

    public void setCh_state(int ch_state) {
        this.ch_state = ch_state;
    }

    public String getCh_payType() {
        return ch_payType;
    }

    public void setCh_payType(String ch_payType) {
        this.ch_payType = ch_payType;
    }

    public int getNeedTakePhoto() {
        return needTakePhoto;
    }

    /**
     * The final parameter only stops reassignment inside this setter; callers see no difference.
     */
    public void setNeedTakePhoto(final int needTakePhoto) {
        this.needTakePhoto = needTakePhoto;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public String getStudyPercent() {
        return studyPercent;
    }

    public void setStudyPercent(String studyPercent) {
        this.studyPercent = studyPercent;
    }

    public int getNeedSelectVideo() {
        return needSelectVideo;
    }

    public void setNeedSelectVideo(int needSelectVideo) {
        this.needSelectVideo= needSelectVideo;
    }

    public int getIsCanJoinExam() {
        return isCanJoinExam;
    }

    public void setIsCanJoinExam(int isCanJoinExam) {
        this.isCanJoinExam = isCanJoinExam;
    }

}
