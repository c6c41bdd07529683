/*
 * Android screen registered with the router under the path given in @Route. Of its base-activity
 * hook overrides, only setContentView and setTitleBar do any work: they inflate the main layout
 * and set the action-bar title.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Activity;

import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Base.Common_View_BaseActivity;
import com.rd.zdbao.jsdfour.R;

@Route("JinShangDaiRoute://jsdFour/mainActivity")
public class JinShangDai_4_Act_Main_Implement extends Common_View_BaseActivity {

	@Override
	protected void initMyView() {

	}

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.jinshangdai_4_act_main_layout);
	}

	@Override
	protected void init() {
		
	}

	@Override
	protected void setListeners() {
		
		
	}



	@Override
	protected void setTitleBar() {
		// Passes the title with two color resources and two true flags.
		this.setActionbarBar("示例金融4.0主Activity", R.color.white, R.color.app_text_normal_color, true, true);
	}

	@Override
	protected void getData() {
		
	}

	@Override
	public void onClick(View v) {
		// Hands the click to the base class so any handling it defines still runs; this screen
		// adds none.
		super.onClick(v);
	}
	
	
}
