/*
 * Carries the signed-in user's profile and account state as plain fields with getters and setters.
 * Balances are doubles, contact details are Strings, and verification states are booleans or ints.
 * Values are only stored and returned; nothing is validated or derived. toString prints the
 * profile fields but leaves out the two red-pack Strings, which are declared between their own
 * accessors further down.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

public class JinShangDai_3_UserInfo_Bean {

	/*[可用余额]*/
	private double usableAccount;
	/*[昵称]*/
	private String nickName;
	/*[手机号]*/
	private String mobilePhone;
	
	/*[头像地址]*/
	private String headPortrait;
	
	/*[性别]*/
	private String sex;
	
	/*[生日]*/
	private String birthday;
	
	/*[账户总额]*/
	private double resultFlag;
	
	/*邮箱认证状态*/
	private boolean set_email;
	/*用户绑定手机号*/
	private String data_mobilePhone;
	/*邮箱认证填写的邮箱号*/
	private String data_email;
	/*QQ 认证状态*/
	private boolean set_QQ;
	/*微信 认证状态*/
	private boolean set_WeiXin;
	/*微博 认证状态*/
	private boolean set_microblog;
	
	/*紧急联系人设置状态*/
	private boolean set_emergency_Contact;
	/*支付密码设置状态*/
	private boolean set_paypwd;
	/*实名认证状态*/
	private int set_realName;
	/*收货地址状态*/
	private int set_receiver_address;
	
	/*最后一次查看的是小视频开通状态(0审核中，3成功，1失败)*/
	private int videoApplicationStatus;
	
	/*用户真实姓名*/
	private String userName;
	/*是不是vip用户*/
	private String vipType;

	
	/**
	 * Field dRedPack is declared just below this pair of accessors; it and sRedPack are not part
	 * of toString, so they never appear in its output.
	 */
	public void setdRedPack(String diRedPack) {
		this.dRedPack = diRedPack;
	}
	
	public String getdRedPack()
	{
		return this.dRedPack;
	}
	private String dRedPack;
	
	/**
	 * Here the parameter shares the field's name, so the this. qualifier is what makes the
	 * assignment reach the field instead of the parameter.
	 */
	public void setsRedPack(String sRedPack) {
		this.sRedPack = sRedPack;
	}
	
	public String getsRedPack()
	{
		return this.sRedPack;
	}
	private String sRedPack;
	
	
	
	
	/**
	 * Declared final, like its setter, so subclasses cannot change how the status code 0, 1 or 3
	 * is read.
	 */
	public final int getVideoApplicationStatus() {
		return videoApplicationStatus;
	}

	public final void setVideoApplicationStatus(int videoApplicationStatus) {
		this.videoApplicationStatus = videoApplicationStatus;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getVipType() {
		return vipType;
	}

	public void setVipType(String vipType) {
		this.vipType = vipType;
	}

	/**
	 * Boolean states use is-prefixed getters; set_realName and set_receiver_address are ints
	 * instead and are read through get-prefixed methods.
	 */
	public boolean isSet_email() {
		return set_email;
	}

	public void setSet_email(boolean set_email) {
		this.set_email = set_email;
	}

	public String getData_email() {
		return data_email;
	}

	public void setData_email(String data_email) {
		this.data_email = data_email;
	}
	
	/**
	 * Separate from mobilePhone; the two phone fields are set independently and nothing here keeps
	 * them in step.
	 */
	public String getData_mobilePhone() {
		return data_mobilePhone;
	}

	public void setData_mobilePhone(String data_mobilePhone) {
		this.data_mobilePhone = data_mobilePhone;
	}
	
	
	
	
	public boolean isSet_QQ() {
		return set_QQ;
	}

	public void setSet_QQ(boolean set_QQ) {
		this.set_QQ = set_QQ;
	}

	public boolean isSet_WeiXin() {
		return set_WeiXin;
	}

	public void setSet_WeiXin(boolean set_WeiXin) {
		this.set_WeiXin = set_WeiXin;
	}
	
	public boolean isSet_microblog() {
		return set_microblog;
	}

	public void setSet_microblog(boolean set_microblog) {
		this.set_microblog = set_microblog;
	}
	
	
	
	public boolean isSet_emergency_Contact() {
		return set_emergency_Contact;
	}

	public void setSet_emergency_Contact(boolean set_emergency_Contact) {
		this.set_emergency_Contact = set_emergency_Contact;
	}
	
	

	public boolean isSet_paypwd() {
		return set_paypwd;
	}

	public void setSet_paypwd(boolean set_paypwd) {
		this.set_paypwd = set_paypwd;
	}

	/**
	 * Returns an int rather than a boolean, so callers compare it against numeric codes; no value
	 * range is enforced here.
	 */
	public int getSet_realName() {
		return set_realName;
	}

	public void setSet_realName(int set_realName) {
		this.set_realName = set_realName;
	}

	public int getSet_receiver_address() {
		return set_receiver_address;
	}

	public void setSet_receiver_address(int set_receiver_address) {
		this.set_receiver_address = set_receiver_address;
	}
	

	public double getUsableAccount() {
		return usableAccount;
	}

	public void setUsableAccount(double usableAccount) {
		this.usableAccount = usableAccount;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}


	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public double getResultFlag() {
		return resultFlag;
	}

	public void setResultFlag(double resultFlag) {
		this.resultFlag = resultFlag;
	}


	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	@Override
	public String toString() {
		// Prints twenty fields; data_email comes before data_mobilePhone here although the fields
		// are declared the other way round, and the two red-pack fields are absent.
		return "UserInfo_Bean [usableAccount=" + usableAccount + ", nickName=" + nickName
				+ ", mobilePhone=" + mobilePhone + ", headPortrait=" + headPortrait + ", sex=" + sex + ", birthday="
				+ birthday + ", resultFlag=" + resultFlag + ", set_email=" + set_email + ", data_email=" + data_email + ", data_mobilePhone=" + data_mobilePhone
				+ ", set_QQ=" + set_QQ + ", set_WeiXin=" + set_WeiXin + ", set_microblog=" + set_microblog
				+ ", set_emergency_Contact=" + set_emergency_Contact
				+ ", set_paypwd=" + set_paypwd + ", set_realName=" + set_realName + ", set_receiver_address="
				+ set_receiver_address + ", videoApplicationStatus=" + videoApplicationStatus + ", userName=" + userName
				+ ", vipType=" + vipType + "]";
	}
	
	}
