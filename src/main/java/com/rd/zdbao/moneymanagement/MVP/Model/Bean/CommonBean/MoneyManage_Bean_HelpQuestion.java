/*
 * Represents one help question and can travel between Android components as a Parcelable.
 * writeToParcel writes the eight fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. CREATOR calls that constructor when the system rebuilds an
 * instance.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帮助问题列表
 */

public class MoneyManage_Bean_HelpQuestion implements Parcelable{
    private String addTime;
    private String articleTypeId;
    private String articleTypeMark;
    /**
     * id and sort are ints, so an instance built with the no-argument constructor reports 0 for
     * both until their setters run.
     */
    private int id;
    private int sort;
    private String title;
    private String updateTime;
    private String content;

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setArticleTypeId(String articleTypeId) {
        this.articleTypeId = articleTypeId;
    }

    public void setArticleTypeMark(String articleTypeMark) {
        this.articleTypeMark = articleTypeMark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getArticleTypeId() {
        return articleTypeId;
    }

    public String getArticleTypeMark() {
        return articleTypeMark;
    }

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeString(this.articleTypeId);
        dest.writeString(this.articleTypeMark);
        dest.writeInt(this.id);
        dest.writeInt(this.sort);
        dest.writeString(this.title);
        dest.writeString(this.updateTime);
        dest.writeString(this.content);
    }

    public MoneyManage_Bean_HelpQuestion() {
    }

    /**
     * A Parcel carries no field names, so position alone decides which value lands in which field;
     * this sequence must mirror writeToParcel line for line.
     */
    protected MoneyManage_Bean_HelpQuestion(Parcel in) {
        this.addTime = in.readString();
        this.articleTypeId = in.readString();
        this.articleTypeMark = in.readString();
        this.id = in.readInt();
        this.sort = in.readInt();
        this.title = in.readString();
        this.updateTime = in.readString();
        this.content = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to recreate instances, so
     * renaming it breaks unparceling; newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<MoneyManage_Bean_HelpQuestion> CREATOR = new Parcelable.Creator<MoneyManage_Bean_HelpQuestion>() {
        @Override
        public MoneyManage_Bean_HelpQuestion createFromParcel(Parcel source) {
            return new MoneyManage_Bean_HelpQuestion(source);
        }

        @Override
        public MoneyManage_Bean_HelpQuestion[] newArray(int size) {
            return new MoneyManage_Bean_HelpQuestion[size];
        }
    };
}
