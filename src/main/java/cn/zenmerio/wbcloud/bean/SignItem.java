/*
 * Response whose obj carries one OfflineSignUp plan.
 */
package cn.zenmerio.wbcloud.bean;

public class SignItem extends BaseModel {
	public OfflineSignUp obj;
}
