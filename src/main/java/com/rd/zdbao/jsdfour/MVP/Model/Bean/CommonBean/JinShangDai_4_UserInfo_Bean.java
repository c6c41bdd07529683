/*
 * Holds a user's profile, balance and account-setup state, each field behind a plain getter and
 * setter. The setup flags mix types: email, QQ, WeChat, microblog, emergency contact and payment
 * password are booleans read through isSet_ methods, while real-name and receiver-address state
 * are ints read through getSet_ methods, so those two can carry values other than yes or no.
 * resultFlag is a double although its note describes a yes-or-no marker. No field is derived or
 * checked.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 用户信息
 */
public class JinShangDai_4_UserInfo_Bean {

	private double usableAccount;// 可用金额
	private String nickName;// 昵称
	private String headPortrait;// 头像
	private String sex;// 性别
	private String birthday;// 生日
	/**
	 * Kept as a String, so comparing amounts needs parsing first, e.g. Double.parseDouble("12.50")
	 * gives 12.5.
	 */
	private String sRedPack; // 小红包（格式没有小数点保留两位）
	private String dRedPack; // 大红包（格式没有小数点保留两位）
	private String userName;//用户名
	/**
	 * A double used as a flag; comparing it with == is exact for small whole numbers such as 0.0
	 * and 1.0, which doubles represent exactly.
	 */
	private double resultFlag;// 图形认证是否正确-标识能否获取验证码
	private String mobilePhone;  //用户登录成功返回用户手机号
	
	private boolean set_email;//是否设置邮箱
	private String data_email;//数据
	private String data_mobilePhone;//加密后+脱敏
	private boolean set_QQ;//是否设置QQ号
	private boolean set_WeiXin;//是否设置weixin
	private boolean set_microblog;//是否设置微博
	private boolean set_emergency_Contact;//是否设置联系人
	private boolean set_paypwd;//是否设置交易密保
	/**
	 * An int, not a boolean, so states beyond yes and no can be held; the sketch below shows 1 for
	 * this key.
	 */
	private int set_realName;//是否实名
	/**
	 * The sketch shows 0 here, which is also what a new instance starts with, so an unset value
	 * looks the same as a received 0.
	 */
	private int set_receiver_address;//是否设置收货地址
	private String vipType;//等级
	
//	usableAccount":可用金额,"nickName":昵称","headPortrait":"头像","sex":"性别","birthday":"生日","resultFlag":"图形认证是否正确-标识能否获取验证码",
//	"set_email":true,"data_email":"数据","data_mobilePhone":"加密后+脱敏","set_QQ":false,"set_WeiXin":false,"set_microblog":false,
//	"set_emergency_Contact":false,"set_paypwd":false,"set_realName":1,"set_receiver_address":0,"userName":"用户名","memberLevel":"0"
	
	public void setdRedPack(String dRedPack) {
		this.dRedPack = dRedPack;
	}

	public String getdRedPack() {
		return dRedPack;
	}

	public void setsRedPack(String sRedPack) {
		this.sRedPack = sRedPack;
	}

	public String getsRedPack() {
		return sRedPack;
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
	 * Boolean flags use the is prefix, which JavaBeans-style tools read as the property set_email;
	 * the int flags below use get instead.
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

	/**
	 * Prints the vipType value under the label memberLevel, the key used in the sketch above, so
	 * logs show that name rather than the field name.
	 */
	@Override
	public String toString() {
		return "JinShangDai_4_UserInfo_Bean [usableAccount=" + usableAccount + ", nickName=" + nickName
				+ ", headPortrait=" + headPortrait + ", sex=" + sex + ", birthday=" + birthday + ", resultFlag="
				+ resultFlag + ", set_email=" + set_email + ", data_email=" + data_email + ", data_mobilePhone="
				+ data_mobilePhone + ", set_QQ=" + set_QQ + ", set_WeiXin=" + set_WeiXin + ", set_microblog="
				+ set_microblog + ", set_emergency_Contact=" + set_emergency_Contact + ", set_paypwd=" + set_paypwd
				+ ", set_realName=" + set_realName + ", set_receiver_address=" + set_receiver_address + ", userName="
				+ userName + ", memberLevel=" + vipType +"]";
	}

}
