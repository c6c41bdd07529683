package com.rd.zdbao.jinshangdai.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 微信分享后处理的Activity 客户端跳转的界面，用于分享以后跳转回本app
 */
public class WXEntryActivity extends WXCallbackActivity{

}
