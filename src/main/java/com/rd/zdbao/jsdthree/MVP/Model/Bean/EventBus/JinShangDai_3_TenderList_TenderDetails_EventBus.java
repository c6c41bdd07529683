/*
 * Message object carrying a single isReceive flag, fixed by the constructor and changeable through
 * its setter.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.EventBus;

public class JinShangDai_3_TenderList_TenderDetails_EventBus {
	private boolean isReceive = false;
	
	public JinShangDai_3_TenderList_TenderDetails_EventBus(boolean isReceive)
	{
		this.isReceive = isReceive;
	}
	
	public boolean isReceive() {
		return isReceive;
	}
	public void setReceive(boolean isReceive) {
		this.isReceive = isReceive;
	}

}
