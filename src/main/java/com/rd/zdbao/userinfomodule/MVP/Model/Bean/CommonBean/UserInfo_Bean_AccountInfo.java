/*
 * Plain holder for a user's account profile fields, all strings: avatar address, user name,
 * nickname, sex and birthday. No field is checked or formatted here, so an unset field stays null
 * and sex and birthday keep whatever text the source supplied.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：用户账户资料实体类
 */
public class UserInfo_Bean_AccountInfo {

    private String headPortrait; // 头像地址
    private String userName; // 用户名
    private String nickName; // 昵称
    private String sex; // 性别
    private String birthday; // 生日

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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
}
