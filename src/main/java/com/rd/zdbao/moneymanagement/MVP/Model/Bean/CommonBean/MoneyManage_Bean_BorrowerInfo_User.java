/*
 * Holds a borrower's profile and credit details as a plain data object, with one private field and
 * a matching getter and setter for each value. Every field is a String, including ones that carry
 * dates, ages, incomes and amounts, so any caller that compares or computes with them must parse
 * the text itself. No setter checks or converts its argument: each stores exactly what it is
 * given, null included, and each getter returns the stored reference unchanged.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_BorrowerInfo_User {
    private String address;
    private String birthday;
    private String maritalStatus;
    private String nickname;
    private String position;
    private String professional;
    private String sex;
    private String sourceRepay;
    private String borrowDepict;
    //审核通过日期
    private String timeStr;
    /**
     * Stored as text rather than a number, so a null or non-numeric value only shows up as an
     * error where a caller parses it.
     */
    private String age;//年龄
    private String educationStr;//返回学历类型
    private String studyForm;
    private String college;
    /**
     * Kept separately from timeStr; the two are set through different setters and nothing here
     * keeps them consistent.
     */
    private String addTime;
    /**
     * An income figure held as a String, with no rounding or formatting applied here, so the text
     * is exactly what was passed to the setter.
     */
    private String taxAfterMonthlyIncome;
    /**
     * borrowBalance and borrowBalanceText are independent fields, so updating the amount does not
     * refresh its text form; both setters must be called to keep them in step.
     */
    private String borrowBalance;//可借
    private String borrowBalanceText;//可借文本
    /**
     * Held as one String; any structure inside it is left to whoever reads it.
     */
    private String creditLog;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSourceRepay() {
        return sourceRepay;
    }

    public void setSourceRepay(String sourceRepay) {
        this.sourceRepay = sourceRepay;
    }

    public String getBorrowDepict() {
        return borrowDepict;
    }

    public void setBorrowDepict(String borrowDepict) {
        this.borrowDepict = borrowDepict;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducationStr() {
        return educationStr;
    }

    public void setEducationStr(String educationStr) {
        this.educationStr = educationStr;
    }

    public String getStudyForm() {
        return studyForm;
    }

    public void setStudyForm(String studyForm) {
        this.studyForm = studyForm;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getTaxAfterMonthlyIncome() {
        return taxAfterMonthlyIncome;
    }

    public void setTaxAfterMonthlyIncome(String taxAfterMonthlyIncome) {
        this.taxAfterMonthlyIncome = taxAfterMonthlyIncome;
    }

    public String getBorrowBalance() {
        return borrowBalance;
    }

    public void setBorrowBalance(String borrowBalance) {
        this.borrowBalance = borrowBalance;
    }

    public String getBorrowBalanceText() {
        return borrowBalanceText;
    }

    public void setBorrowBalanceText(String borrowBalanceText) {
        this.borrowBalanceText = borrowBalanceText;
    }

    public String getCreditLog() {
        return creditLog;
    }

    public void setCreditLog(String creditLog) {
        this.creditLog = creditLog;
    }
}
