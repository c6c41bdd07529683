/*
 * Shows a product description page in a BaseWebView and bridges it to native navigation. setIndex
 * and setType must be called before the view is created, because onCreateView builds the page
 * address from index and type and then loads it. The page can call the JSInterface registered as
 * "android". Its listener opens the login screen when no uid is stored, and otherwise opens
 * MyWebView_Activity with a user-specific details address.
 */
package com.rd.zdbao.jinshangdai.fragments.inner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.MyWebView_Activity;
import com.rd.zdbao.jinshangdai.activitys.UserLogin_Activity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.model.JSInterface;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.rd.zdbao.jinshangdai.view.BaseWebView;

/**
 * 标的详情 - 内层fragment 产品说明
 */
public class TenderDetails_1_Fragment extends Fragment {

    private String type;
    private int index;
    private View rootView;
    private Activity mActivity;
    private BaseWebView webView;
    private JSInterface mJsInterface;
    private String url;

    /**
     * 跳转的传值
     * @param index 拼入地址的id
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * 区分不同跳转的类型
     * @param type 为"1"时地址中带上type参数
     */
    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_tenderdetails, container,
                false);

        webView = (BaseWebView) rootView.findViewById(R.id.fragmentTenderDetails_webView);
        initProductInstroUrl();//产品说明地址
        initWebView();
        return rootView;
    }

    /**
     * 没登陆的时候的产品说明地址
     */
    private void initProductInstroUrl(){
        // Only a type exactly "1" adds the type parameter; any other value, null included, leaves
        // it out. For example, index 42 with type "1" gives id=42 and type=1.
        if("1".equals(type)){
            url = "http://wx.lender.example/detailsPro.html?app=app&&id="+this.index +"&&type="+type;
        }else{
            url = "http://wx.lender.example/detailsPro.html?app=app&&id="+this.index;
        }
        L.e("url",url);
    }

    /**
     * 登陆之后：带上uid跳转到详情页面
     */
    private void initWebView(){
        // The listener fires when page script calls LoadProductInstruction and receives the borrow
        // id from the page.
        mJsInterface = new JSInterface();
        //js调转到登陆后的页面
        mJsInterface.setOnLoadProductInstructionListener(new JSInterface.LoadProductInstructionListener() {
            @Override
            public void LoadProductInstruction(String borrowId) {
                //登陆后
                String uid = SharedPreferencesUtil.getString(GlobalConfig.sp_name,"uid","",mActivity);
                // A missing uid defaults to "", so a missing and an empty value both count as
                // logged out.
                if(TextUtils.isEmpty(uid)){//未登入, 跳转到登陆页面
                    startActivity(new Intent(mActivity, UserLogin_Activity.class));
                }else{//已登录
                    // contains("1") is looser than the equals check above, so a type such as "11"
                    // also takes this branch. This branch uses the page's borrowId; the other uses
                    // index.
                    if(!TextUtils.isEmpty(type) && type.contains("1")){
                        url = "http://wx.lender.example/details_user.html?app=app&&id="+borrowId+ "&&type=" + type + "&&uid="+uid;
                    }else{
                        url = "http://wx.lender.example/details_user.html?app=app&&id="+index + "&&uid="+uid;
                    }
                    L.e("url",url);
                    Intent intent = new Intent(mActivity, MyWebView_Activity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
        // Registered before loadUrl, so page scripts can reach the interface as soon as the page
        // runs.
        webView.addJavascriptInterface(mJsInterface, "android");
        webView.loadUrl(url);
    }

}
