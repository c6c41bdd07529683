/*
 * Carries the values returned for starting a recharge: an order number, a URL parameter string,
 * two URL strings with one marked for Android, and a return URL. Each field is a String with a
 * plain getter and setter, and nothing here combines or checks them.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

public class JinShangDai_4_Recharge_Bean {


	private String out_trade_no;
	private String urlPara;
	private String urlStr;
	private String urlStr_android;
	private String return_url;

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getUrlPara() {
		return urlPara;
	}

	public void setUrlPara(String urlPara) {
		this.urlPara = urlPara;
	}

	public String getUrlStr() {
		return urlStr;
	}

	public void setUrlStr(String urlStr) {
		this.urlStr = urlStr;
	}

	public String getUrlStr_android() {
		return urlStr_android;
	}

	public void setUrlStr_android(String urlStr_android) {
		this.urlStr_android = urlStr_android;
	}

	public String getReturn_url() {
		return return_url;
	}

	public void setReturn_url(String return_url) {
		this.return_url = return_url;
	}

}
