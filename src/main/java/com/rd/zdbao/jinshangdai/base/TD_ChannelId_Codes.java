/*
 * Holds statistics channel codes as public static strings, and each field is one channel's code.
 * They are not final, so other code could reassign them.
 */
package com.rd.zdbao.jinshangdai.base;

/**
 * 统计渠道Id参数结合
 * 
 */
public class TD_ChannelId_Codes {
	public static String jsd = "jsd";
	/** 渠道编码：百度手助 */
	public static String bdsz = "bdsz";
	/** 渠道编码：360手助 */
	public static String sz360 = "360sz";
	/** 渠道编码：应用宝 */
	public static String yyb = "yyb";
	/** 渠道编码：豌豆荚 */
	public static String wdj = "wdj";
	/** 渠道编码：小米商店 */
	public static String xmsc = "xmsc";
	/** 渠道编码：今日头条 */
	public static String toutiao = "toutiao";
	public static String _360jx_xz = "360jx_xz";
	/** 渠道编码：360应用商店 */
	public static String _360store_2 = "360store_2";
}
