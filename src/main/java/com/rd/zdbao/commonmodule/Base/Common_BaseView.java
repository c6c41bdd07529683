package com.rd.zdbao.commonmodule.Base;

/**
 * 类的用途：view口
 */
public interface Common_BaseView {
}
