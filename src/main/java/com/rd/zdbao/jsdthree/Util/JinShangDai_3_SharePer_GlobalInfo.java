/*
 * Gives one shared object for storing and reading a product list string in the application's
 * global preferences. getInstance builds the object lazily, and the constructor calls getSharePre
 * to load the static store from the application. The instance methods use that static store
 * directly.
 */
package com.rd.zdbao.jsdthree.Util;

import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_Application_Utils;
import com.utlis.lib.SharePre;

public class JinShangDai_3_SharePer_GlobalInfo {

    private static SharePre sharePre = null;
    private static JinShangDai_3_SharePer_GlobalInfo single = null;

    private JinShangDai_3_SharePer_GlobalInfo() {
        getSharePre();
    }

    public static JinShangDai_3_SharePer_GlobalInfo getInstance() {
        if (single == null) {
            single = new JinShangDai_3_SharePer_GlobalInfo();//线程不安全
        } else if (sharePre == null) {
            single = new JinShangDai_3_SharePer_GlobalInfo();//线程不安全
        }
        return single;
    }

    public static SharePre getSharePre() {
        sharePre = JinShangDai_3_Module_Application_Utils.getApplication().getGlobalSharedPreferences();
        return sharePre;
    }

    public void setProductList(String productList) {
        sharePre.put("productList", productList);
        sharePre.commit();
    }

    public String getProductList() {
        // Returns an empty string when no product list has been stored yet.
        return sharePre.getString("productList", "");
    }

}
