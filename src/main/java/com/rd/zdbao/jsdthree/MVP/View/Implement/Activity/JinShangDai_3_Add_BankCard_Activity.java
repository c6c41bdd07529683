/*
 * Reuses the child module's add/edit bank card screen for the 3.0 module. It rewrites the 3.0
 * bundle arguments before the parent reads them.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

import android.os.Bundle;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_AddEditBankCardActivity;

/**
 * 金尚贷3.0 添加/修改银行卡。
 * 与子模块的 JsdChild_AddEditBankCardActivity 在3级系统（systemLevel 3）下是同一个页面
 * （3.0的开户行列表、地区、短信验证码和添加银行卡接口），这里沿用它，只把3.0页面传来的参数
 * （"isAdd" 为 "yes" 添加、"no" 修改）换成它读取的参数。
 */
public class JinShangDai_3_Add_BankCard_Activity extends JsdChild_AddEditBankCardActivity {

    @Override
    public void getBundleValues(Bundle mBundle) {
        mBundle.putInt("systemLevel", 3);
        // Any isAdd value other than "no", including a missing one, means adding. For example,
        // null gives true.
        mBundle.putBoolean("isAddBankCard", !"no".equals(mBundle.getString("isAdd")));
        // Runs after the rewrite so that the parent sees the translated values.
        super.getBundleValues(mBundle);
    }
}
