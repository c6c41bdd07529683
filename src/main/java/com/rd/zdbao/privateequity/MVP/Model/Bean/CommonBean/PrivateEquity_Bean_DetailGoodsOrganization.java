/*
 * Parcelable holder for a management organization's name, image address and introduction, so the
 * parent goods bean can carry it across a Bundle or Intent. writeToParcel writes the three strings
 * and the Parcel constructor reads them back in the same fixed order through CREATOR. Adding a
 * field means changing both sides in the same position, or every later field is read into the
 * wrong slot.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested part of PrivateEquity_Bean_DetailGoods (管理机构：名称、图片、介绍), written and read as a
 * child Parcelable of it.
 */
public class PrivateEquity_Bean_DetailGoodsOrganization implements Parcelable {
    private String name;
    private String img;
    private String introduce;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public PrivateEquity_Bean_DetailGoodsOrganization() {
    }

    /**
     * Reads name, img and introduce in that order, matching writeToParcel further down.
     */
    protected PrivateEquity_Bean_DetailGoodsOrganization(Parcel in) {
        name = in.readString();
        img = in.readString();
        introduce = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling, and the parent bean relies
     * on it to rebuild the nested object.
     */
    public static final Creator<PrivateEquity_Bean_DetailGoodsOrganization> CREATOR = new Creator<PrivateEquity_Bean_DetailGoodsOrganization>() {
        @Override
        public PrivateEquity_Bean_DetailGoodsOrganization createFromParcel(Parcel in) {
            return new PrivateEquity_Bean_DetailGoodsOrganization(in);
        }

        @Override
        public PrivateEquity_Bean_DetailGoodsOrganization[] newArray(int size) {
            return new PrivateEquity_Bean_DetailGoodsOrganization[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields survive the
        // round trip as null.
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(introduce);
    }
}
