/*
 * Carries one wx_image string with a getter and setter and nothing else.
 */
package com.rd.zdbao.jinshangdai.model;

/****
 * 下载微信图片
 */

public class DownloadWXPicture {
	private String wx_image;

	public String getWx_image() {
		return wx_image;
	}

	public void setWx_image(String wx_image) {
		this.wx_image = wx_image;
	}
	
}
