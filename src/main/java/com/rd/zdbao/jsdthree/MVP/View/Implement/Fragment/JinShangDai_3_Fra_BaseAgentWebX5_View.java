/*
 * Reuses the 4.0 module's web fragment for 3.0 tender pages and overrides only productInstruction.
 * That method reads the user id from the 3.0 module application. Without an id it routes to the
 * user-info route. With one, it builds the product-instruction address from the bundle and opens
 * it through the interaction web view route.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Fragment.JinShangDai_4_Fra_BaseAgentWebX5_View;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_Application_Utils;

/**
 * 金尚贷3.0的公共基础WebViewFragment（标详情的“产品介绍”“风险控制”页）。
 * 与4.0模块的 JinShangDai_4_Fra_BaseAgentWebX5_View 是同一个页面，这里沿用它，
 * 只有打开产品说明页时用3.0的地址和3.0模块的用户。
 * 宿主Activity的布局里要有 reyDragImageViewParent、cusDragImageView、imgDragImageClose。
 */
@SuppressLint("ValidFragment")
public class JinShangDai_3_Fra_BaseAgentWebX5_View extends JinShangDai_4_Fra_BaseAgentWebX5_View {

    /**
     * The public no-argument constructor lets the framework re-create the fragment.
     */
    public JinShangDai_3_Fra_BaseAgentWebX5_View() {
    }

    /**
     * bundle: "url" 网页地址；"tenderId"、"type"、"borrowType" 打开产品说明页时使用
     */
    public JinShangDai_3_Fra_BaseAgentWebX5_View(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void productInstruction(String borrowId) {
        // getUseInfoVo() is checked for null first, so a missing user object and an empty id both
        // take the first branch.
        String uid = JinShangDai_3_Module_Application_Utils.getApplication().getUseInfoVo() == null ? null
                : JinShangDai_3_Module_Application_Utils.getApplication().getUseInfoVo().getUserId();
        if (TextUtils.isEmpty(uid)) {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
        } else {
            String type = mBundle.getString("type", "");
            String borrowType = mBundle.getString("borrowType", "");
            String url;
            // For type "1" the id is the borrowId argument. For any other type, including a
            // missing one, it is the bundle's tenderId. Both branches send the same four
            // parameters, only in a different order.
            if ("1".equals(type)) {
                url = Common_WeiXinHttpPath.JSD_3_PRODUCT_INSTRO + "?app=app&id=" + borrowId + "&borrowType=" + borrowType + "&uid=" + uid;
            } else {
                url = Common_WeiXinHttpPath.JSD_3_PRODUCT_INSTRO + "?app=app&id=" + mBundle.getString("tenderId", "") + "&uid=" + uid + "&borrowType=" + borrowType;
            }
            // The address is written into this fragment's own bundle, replacing its "url" entry,
            // and that same bundle is passed to the route.
            mBundle.putString("url", url);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", mBundle);
        }
    }
}
