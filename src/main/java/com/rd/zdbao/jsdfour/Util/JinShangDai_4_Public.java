/*
 * Holds module-wide static values: activity request codes, status codes, storage paths, validation
 * patterns, cache keys and a few mutable flags. Any caller can reassign the non-final fields, and
 * the change is then seen everywhere. The file paths are built once from the external storage
 * directory when the class loads.
 */
package com.rd.zdbao.jsdfour.Util;

import android.os.Environment;

/**
 * Public 常量引用
 */
public class JinShangDai_4_Public {
    /**
     * Both indexes start at -1 and are static and mutable, so a value stored by one screen
     * persists until another assignment.
     */
    public static int checkProductIndex = -1;// 项目列表切换
    public static int checkIndex = -1;// 理财圈列表切换
    public static boolean isUpdataUserInfo = true;
    /**
     * The request codes are all distinct, so one result handler can tell camera, album, crop,
     * certificate and upload results apart.
     */
    public final static int HEAD_FROM_CAMERA = 1001;
    public final static int HEAD_FROM_ALBUM = 1002;
    public final static int HEAD_FROM_CROP = 2001;
    public final static int Certificate_FROM_CAMERA = 1003;
    public final static int Certificate_FROM_ALBUM = 1004;

    public final static int UPLOAD_HEAD = 1100;

    public static String Bond_Status = "Bond_Status"; // 债权转让-我的债权-状态值
    public final static int Bond_Status_rollOut = 1; // 债权转让-我的债权-转出中
    public final static int Bond_Status_into = 2; // 债权转让-我的债权-转入中
    public final static int Bond_Status_canRollOut = 3; // 债权转让-我的债权-可以转让
    public final static int Bond_Status_transferFor = 4; // 债权转让-我的债权-转让中

    /**
     * Evaluated once at class load. The full file paths below are concatenated at that moment, so
     * reassigning this field or a directory field later does not update them.
     */
    public static String sdcardDir = Environment.getExternalStorageDirectory().getPath();
    public static String myHeadDirectoryPATH = "/JingShangDai/MyHead";
    public static String myHeadFilePATH = sdcardDir + myHeadDirectoryPATH + "/head.jpg";
    public static String festivalDirectoryPATH = "/JingShangDai/Festival";
    public static String festivalFilePATH = sdcardDir + festivalDirectoryPATH + "/festival.jpg";
    public static String certificateDirectoryPATH = "/JingShangDai/Certificate";
    public static String certificateFilePATH = sdcardDir + certificateDirectoryPATH + "/certificate.jpg";

    // 手机登录验证
    public static String phoneRegex = "[1][34578]\\d{9}";// 手机的正则表达式；
    /**
     * Accepts only 8 to 16 ASCII letters or digits, so "abc12345" passes and "abc 1234" fails. The
     * login password format below uses the identical pattern.
     */
    public static String tradingPassword = "^[a-zA-Z0-9]{8,16}$";// 交易密码
    public static String logingPassword = "^[a-zA-Z0-9]{8,16}$";// 登录密码格式
    public static String emailRegex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";// 邮箱的正则表达式
    public final static int POINT_STATE_NORMAL = 0;// 初始状态
    public static final int POINT_STATE_SELECTED = 1;// 选中状态
    public static final int POINT_STATE_WRONG = 2;// 错误状态

    public static String welcomePageList = "welcomePageList";// 欢迎页图片对象列表
    public static String guidPageList = "guidPageList";// 引导页图片对象列表
    /**
     * Like the directory paths above, this is relative to external storage and has no file name
     * appended.
     */
    public static String guidPagePath = "/JingShangDai/guidPagePath";// 引导页图片路径
    public static String welcomePagePath = "/JingShangDai/welcomePagePath";// 欢迎页图片路径
    public static String myHeadPath = "/JingShangDai/myHeadPath";// 我的个人信息头像
    public static String APK_Path = "/JingShangDai/apkPath";// 服务器存储APK路径
    public static String homeProductData = "homeProductData";// 首页项目缓存字段
    public static String homeTenderData = "homeTenderData";// 首页理财圈缓存字段
    public static boolean type = true;// 个人信息是否要修改
}
