/*
 * Two distinct int constants, so a handler can tell the two success cases apart by value.
 */
package com.rd.zdbao.jsdfour.Base;

public class JinShangDai_4_HandlerCodes {

	/**
	 * 债权取消成功
	 */
	public static final int CREDIT_CANCLE_SUCCESS=2451;
	
	/**
	 * 债权转让成功
	 */
	public static final int CREDIT_TRANSFER_SUCCESS=2452;
}
