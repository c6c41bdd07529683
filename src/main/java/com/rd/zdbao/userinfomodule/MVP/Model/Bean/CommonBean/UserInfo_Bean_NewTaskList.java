/*
 * Holds one task entry's six fields, all Strings including finishStatus and id, each null until
 * set. Every getter and setter is final, so subclasses cannot override them.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_NewTaskList {
	/**
	 * A String, so status checks compare text rather than numbers.
	 */
	private String  finishStatus;
	private String  id;
	/**
	 * Stored as plain text; nothing here validates or opens it.
	 */
	private String  linkPhoneAndroid;
	private String  taskName;
	private String  handleStr;
	private String taskPic;
	public final String getFinishStatus() {
		return finishStatus;
	}
	public final void setFinishStatus(String finishStatus) {
		this.finishStatus = finishStatus;
	}
	public final String getId() {
		return id;
	}
	public final void setId(String id) {
		this.id = id;
	}
	public final String getLinkPhoneAndroid() {
		return linkPhoneAndroid;
	}
	public final void setLinkPhoneAndroid(String linkPhoneAndroid) {
		this.linkPhoneAndroid = linkPhoneAndroid;
	}
	public final String getTaskName() {
		return taskName;
	}
	public final void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public final String getHandleStr() {
		return handleStr;
	}
	public final void setHandleStr(String handleStr) {
		this.handleStr = handleStr;
	}
	public final String getTaskPic() {
		return taskPic;
	}
	public final void setTaskPic(String taskPic) {
		this.taskPic = taskPic;
	}
}
