/*
 * Login contract. The Presenter keeps a cache of user names, tracks third-party binding status and
 * handles login, logout and Umeng social authorization. The View gets the login outcome and three
 * binding flags for Weibo, QQ and Weixin.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public interface UserInfo_Act_LoginActivity_Contract {
	interface View extends Common_BaseView {
		void loginResult(boolean isSuccess);

		void setThiryStatus(boolean isBindWeibo, boolean isBindQQ, boolean isBindWeixin);
	}

	abstract class Presenter extends Common_BasePresenter<View> {

		public abstract void initPresenter();

		public abstract void clearUserCache();

		public abstract void addCacheUserName(String newCacheName);

		public abstract List<String> getCacheUserName();

		public abstract void initThiryStatus();



		/**
		 * Takes credentials plus canvas, token, canvasId and fingerprint strings; requestLogout
		 * takes the same set without the fingerprint.
		 */
		public abstract void loginBtnClick(String userName, String password, String canvas, String token, String canvasId, String fingerprint);

		public abstract void requestLogout(String userName, String password, String canvas, String token, String canvasId);

		public abstract void reqeustLogint(String userName, String password);


		public abstract void canLogin(String userName, String password);

		/**
		 * Takes a SHARE_MEDIA value from the Umeng social library to choose which platform to
		 * authorize against.
		 */
		public abstract void bindUmengAuth(SHARE_MEDIA type);


	}
}
