/*
 * Hands out the application's user preference store, which is read once into a static field when
 * the class first loads.
 */
package com.rd.zdbao.jinshangdai.Util;

import com.rd.zdbao.jinshangdai.Base.My_Application;
import com.utlis.lib.SharePre;

/**
 * 本文件专门处理app持久化用户信息相关的SharePre信息
 */
public class Main_SharePer_UserInfo {

	/**
	 * SharePre当前对象
	 */
	static SharePre sharePre=My_Application.getInstance().getUserSharedPreferences();
	
	/**
	 * 返回当前的SharePre
	 * @return
	 */
	public static SharePre getSharePre(){
		
		return sharePre;
		
	}
	
}
