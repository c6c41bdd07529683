package com.rd.zdbao.commonmodule.Public;

/**
 * 主界面的标签：打开主界面时作为 "tab" 参数传入（JinShangDaiRoute://moneyManagement/mainActivity?tab=...），
 * toString() 返回主界面读取的标签值
 */
public enum Common_Main_PublicCode {
    MoneyManagement_TAB_HOME("home"), //首页
    MoneyManagement_TAB_INVESTMENT("investment"); //网贷（投资）

    Common_Main_PublicCode(String tab) {
        this.tab = tab;
    }

    private String tab;

    /**
     * 返回标签值，如 MoneyManagement_TAB_INVESTMENT 返回 "investment"
     */
    @Override
    public String toString() {
        return tab;
    }
}
