/*
 * Keeps the first-install flag in the application's global preference store. That store is fetched
 * once into a static field when the class loads, so My_Application must be set up before any
 * method here runs.
 */
package com.rd.zdbao.jinshangdai.Util;

import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.rd.zdbao.jinshangdai.Base.My_Application;
import com.utlis.lib.SharePre;

/**
 * app全局相关的SharePre信息
 */
public class Main_SharePer_GlobalInfo {

	/**
     * SharePre
     */
	static SharePre sharePre=My_Application.getInstance().getGlobalSharedPreferences();
	
	/**
	 * 返回当前的SharePre
	 * @return
	 */
	public static SharePre getSharePre(){
		
		return sharePre;
		
	}
	
	/**
	 * 设置FIRSTINSTALL
	 */
	public static void sharePre_PutFirstInstall(boolean isFirstInstall){
		
		sharePre.put(Common_SharedPreferences_Key.FIRSTINSTALL, isFirstInstall);
		sharePre.commit();
		
	}
	
	/**
	 * 返回BOOLEAN[FIRSTINSTALL]的值
	 * @return
	 */
	public static boolean sharePre_GetFirstInstall(){
		
		// With no stored value yet, as on a fresh install, this reads true.
		return sharePre.getBoolean(Common_SharedPreferences_Key.FIRSTINSTALL, true);
		
	}
}
