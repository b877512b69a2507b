/*
 * Response carrying one Student record. Student holds an examinee's identity, education, work and
 * contact fields, each behind a plain getter and setter. ExamQuestionModel refers to the same
 * nested Student type directly.
 */
package cn.zenmerio.wbcloud.bean;

public class StudentModel extends BaseModel {
	/**
	 * getStudent returns null until setStudent has given it a value; no default Student is
	 * created.
	 */
	private Student student;

	public void setStudent(Student student) {
		this.student = student;
	}

	public Student getStudent() {
		return student;
	}

	/**
	 * Static nested, so a Student can be built and held without any StudentModel, as
	 * ExamQuestionModel.student does.
	 */
	public static class Student {

		/**
		 * Every field is a String, including those whose comments name int or date columns, so
		 * nothing here parses numbers or dates, and values keep whatever format they arrived in.
		 */
		private String ts_id;// int(32) 考生编号
		private String ts_name;// varchar(20) 考生姓名
		private String ts_sex;// varchar(10) 考生性别
		private String ts_nation;// varchar(10) 民族
		private String ts_idcard;// varchar(18) 身份证号
		private String ts_birthday;// date 出生年月
		private String ts_knowledge;// varchar(50) 文化程度
		private String ts_major;// varchar(100) 所学专业
		private String ts_technicalpost;// varchar(50) 职称
		/**
		 * Kept apart from ts_tel; the two phone fields are stored and returned separately, and
		 * neither fills in for the other.
		 */
		private String ts_unitPhone;
		private String ts_tel;// varchar(20) 考生手机号码
		private String ts_type;// varchar(20) 考生类型
		private String ts_workUnit;// 工作单位
		private String ts_address;// 工作单位地址
		private String ts_cert;// varchar(50) 安全生产相关证件编号
		/**
		 * typeName and regionName carry no column note but are stored the same way, as plain
		 * strings with pass-through accessors.
		 */
		private String typeName;
		private String regionName;

		public String getTs_id() {
			return ts_id;
		}

		public void setTs_id(String ts_id) {
			this.ts_id = ts_id;
		}

		public String getTs_name() {
			return ts_name;
		}

		public void setTs_name(String ts_name) {
			this.ts_name = ts_name;
		}

		public String getTs_sex() {
			return ts_sex;
		}

		public void setTs_sex(String ts_sex) {
			this.ts_sex = ts_sex;
		}

		public String getTs_nation() {
			return ts_nation;
		}

		public void setTs_nation(String ts_nation) {
			this.ts_nation = ts_nation;
		}

		public String getTs_idcard() {
			return ts_idcard;
		}

		public void setTs_idcard(String ts_idcard) {
			this.ts_idcard = ts_idcard;
		}

		public String getTs_birthday() {
			return ts_birthday;
		}

		public void setTs_birthday(String ts_birthday) {
			this.ts_birthday = ts_birthday;
		}

		public String getTs_knowledge() {
			return ts_knowledge;
		}

		public void setTs_knowledge(String ts_knowledge) {
			this.ts_knowledge = ts_knowledge;
		}

		public String getTs_major() {
			return ts_major;
		}

		public void setTs_major(String ts_major) {
			this.ts_major = ts_major;
		}

		public String getTs_technicalpost() {
			return ts_technicalpost;
		}

		public void setTs_technicalpost(String ts_technicalpost) {
			this.ts_technicalpost = ts_technicalpost;
		}

		public String getTs_unitPhone() {
			return ts_unitPhone;
		}

		public void setTs_unitPhone(String ts_unitPhone) {
			this.ts_unitPhone = ts_unitPhone;
		}

		public String getTs_tel() {
			return ts_tel;
		}

		public void setTs_tel(String ts_tel) {
			this.ts_tel = ts_tel;
		}

		public String getTs_type() {
			return ts_type;
		}

		public void setTs_type(String ts_type) {
			this.ts_type = ts_type;
		}

		public String getTs_workUnit() {
			return ts_workUnit;
		}

		public void setTs_workUnit(String ts_workUnit) {
			this.ts_workUnit = ts_workUnit;
		}

		public String getTs_address() {
			return ts_address;
		}

		public void setTs_address(String ts_address) {
			this.ts_address = ts_address;
		}

		public String getTs_cert() {
			return ts_cert;
		}

		public void setTs_cert(String ts_cert) {
			this.ts_cert = ts_cert;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}

		public String getRegionName() {
			return regionName;
		}

		public void setRegionName(String regionName) {
			this.regionName = regionName;
		}
	}
}
