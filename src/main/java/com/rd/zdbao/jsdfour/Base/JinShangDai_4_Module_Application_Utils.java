/*
 * Gives module code the application interface through the release singleton. It also holds a
 * static out_trade_no string that any class can read or set.
 */
package com.rd.zdbao.jsdfour.Base;

import com.rd.zdbao.jsdfour.Base.Application.JinShangDai_4_Module_Application_Interface;
import com.rd.zdbao.jsdfour.Base.Application.release.JinShangDai_4_Module_Application;

/**
 * 获取理财模块application的工具类
 */
public class JinShangDai_4_Module_Application_Utils {
	
    static JinShangDai_4_Module_Application_Interface application_interface;
	
    public static String out_trade_no;
	
	/**
	 * 获得当前application
	 */
	public static JinShangDai_4_Module_Application_Interface getApplication(){
		// Reassigned on each call from getInstance().
		application_interface= JinShangDai_4_Module_Application.getInstance();
		return application_interface;
		
	}
}
