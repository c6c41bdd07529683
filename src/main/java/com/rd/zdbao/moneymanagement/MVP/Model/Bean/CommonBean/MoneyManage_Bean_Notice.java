/*
 * Holds one notice and can be passed between Android components as a Parcelable. Its title,
 * content, introduction, picture path, read flag and counters are all Strings. The Parcel
 * constructor and writeToParcel handle the same ten fields in the same order, and CREATOR calls
 * that constructor when the system rebuilds an instance or allocates an array of them.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

public class MoneyManage_Bean_Notice implements Parcelable {
    private String addTime;
    private String clicks;
    private String id;
    private String title;
    private String content;
    private String introduction;
    /**
     * isRead is a String rather than a boolean, so code testing it compares text; a null here is
     * written with writeString and comes back as null from readString.
     */
    private String isRead;
    private String nid;
    private String page;
    private String picPath;

    /**
     * Each readString call takes the next value in sequence, so this list must keep the exact
     * order of writeToParcel; inserting a field into only one of the two shifts every later field,
     * so that, for example, nid would receive page's value.
     */
    protected MoneyManage_Bean_Notice(Parcel in) {
        addTime = in.readString();
        clicks = in.readString();
        id = in.readString();
        title = in.readString();
        content = in.readString();
        introduction = in.readString();
        isRead = in.readString();
        nid = in.readString();
        page = in.readString();
        picPath = in.readString();
    }

    /**
     * Leaves all ten fields null until their setters are called.
     */
    public MoneyManage_Bean_Notice() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addTime);
        dest.writeString(clicks);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(introduction);
        dest.writeString(isRead);
        dest.writeString(nid);
        dest.writeString(page);
        dest.writeString(picPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MoneyManage_Bean_Notice> CREATOR = new Creator<MoneyManage_Bean_Notice>() {
        @Override
        public MoneyManage_Bean_Notice createFromParcel(Parcel in) {
            return new MoneyManage_Bean_Notice(in);
        }

        @Override
        public MoneyManage_Bean_Notice[] newArray(int size) {
            return new MoneyManage_Bean_Notice[size];
        }
    };

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getNid() {
        return nid;
    }

    public String getPage() {
        return page;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
