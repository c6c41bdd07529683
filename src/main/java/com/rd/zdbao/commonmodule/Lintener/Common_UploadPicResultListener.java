package com.rd.zdbao.commonmodule.Lintener;

/**
 * 类的用途：图片上传结果回调（多张图片时每张回调一次）
 */
public interface Common_UploadPicResultListener {
    /**
     * @param isFinish     是否已是最后一张（全部上传结束）
     * @param isSucc       这一张是否上传成功（服务端返回成功）
     * @param currentIndex 这一张的序号（上传列表中的 key）
     * @param msg          服务端返回的提示信息
     * @param url          服务端返回的图片地址，失败时为""
     */
    void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url);
}
