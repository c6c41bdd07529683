/*
 * Holds one goods record for a detail screen, made of seven plain fields and four nested section
 * objects, and carries it across Android Parcel boundaries. writeToParcel writes the plain fields
 * first and then the four nested objects, in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. Each nested type writes its own fields;
 * this class only hands them to writeParcelable and readParcelable.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateEquity_Bean_DetailGoods implements Parcelable {
    private int goodsId;
    private String goodsTitle;
    private String goodsOrientation;
    private int goodsPrice;
    private String goodsTime;
    private String goodsRemark;
    private int isSellOut;
    /**
     * Any nested section may stay null: writeParcelable records a null marker for it, and
     * readParcelable returns null for that marker, so an unset section comes back as null after a
     * round trip.
     */
    private PrivateEquity_Bean_DetailGoodsElements goodsElements;
    private PrivateEquity_Bean_DetailGoodsFeatures goodsFeatures;
    private PrivateEquity_Bean_DetailGoodsOrganization goodsOrganization;
    private PrivateEquity_Bean_DetailGoodsDissertation goodsDissertation;


    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsOrientation() {
        return goodsOrientation;
    }

    public void setGoodsOrientation(String goodsOrientation) {
        this.goodsOrientation = goodsOrientation;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsTime() {
        return goodsTime;
    }

    public void setGoodsTime(String goodsTime) {
        this.goodsTime = goodsTime;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(int isSellOut) {
        this.isSellOut = isSellOut;
    }

    public PrivateEquity_Bean_DetailGoodsElements getGoodsElements() {
        return goodsElements;
    }

    public void setGoodsElements(PrivateEquity_Bean_DetailGoodsElements goodsElements) {
        this.goodsElements = goodsElements;
    }

    public PrivateEquity_Bean_DetailGoodsFeatures getGoodsFeatures() {
        return goodsFeatures;
    }

    public void setGoodsFeatures(PrivateEquity_Bean_DetailGoodsFeatures goodsFeatures) {
        this.goodsFeatures = goodsFeatures;
    }

    public PrivateEquity_Bean_DetailGoodsOrganization getGoodsOrganization() {
        return goodsOrganization;
    }

    public void setGoodsOrganization(PrivateEquity_Bean_DetailGoodsOrganization goodsOrganization) {
        this.goodsOrganization = goodsOrganization;
    }

    public PrivateEquity_Bean_DetailGoodsDissertation getGoodsDissertation() {
        return goodsDissertation;
    }

    public void setGoodsDissertation(PrivateEquity_Bean_DetailGoodsDissertation goodsDissertation) {
        this.goodsDissertation = goodsDissertation;
    }

    /**
     * The no-argument constructor is for building an instance field by field through the setters;
     * every int starts at 0 and every reference at null.
     */
    public PrivateEquity_Bean_DetailGoods() {
    }

    /**
     * Reads in the same sequence that writeToParcel writes: goodsId, title, orientation, price,
     * time, remark, isSellOut, then the four nested objects. Moving, adding or removing a read
     * without the matching write shifts every later value, for example reading a string where an
     * int was written.
     */
    protected PrivateEquity_Bean_DetailGoods(Parcel in) {
        goodsId = in.readInt();
        goodsTitle = in.readString();
        goodsOrientation = in.readString();
        goodsPrice = in.readInt();
        goodsTime = in.readString();
        goodsRemark = in.readString();
        isSellOut = in.readInt();
        // The class loader is used to resolve the class name that writeParcelable stored and to
        // find that class's CREATOR, so each nested read passes its own type's loader.
        goodsElements = in.readParcelable(PrivateEquity_Bean_DetailGoodsElements.class.getClassLoader());
        goodsFeatures = in.readParcelable(PrivateEquity_Bean_DetailGoodsFeatures.class.getClassLoader());
        goodsOrganization = in.readParcelable(PrivateEquity_Bean_DetailGoodsOrganization.class.getClassLoader());
        goodsDissertation = in.readParcelable(PrivateEquity_Bean_DetailGoodsDissertation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeString(goodsTitle);
        dest.writeString(goodsOrientation);
        dest.writeInt(goodsPrice);
        dest.writeString(goodsTime);
        dest.writeString(goodsRemark);
        dest.writeInt(isSellOut);
        dest.writeParcelable(goodsElements, flags);
        dest.writeParcelable(goodsFeatures, flags);
        dest.writeParcelable(goodsOrganization, flags);
        dest.writeParcelable(goodsDissertation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static field by name when unparcelling, for example from an Intent
     * extra or from an outer readParcelable; newArray backs the creation of typed arrays.
     */
    public static final Creator<PrivateEquity_Bean_DetailGoods> CREATOR = new Creator<PrivateEquity_Bean_DetailGoods>() {
        @Override
        public PrivateEquity_Bean_DetailGoods createFromParcel(Parcel in) {
            return new PrivateEquity_Bean_DetailGoods(in);
        }

        @Override
        public PrivateEquity_Bean_DetailGoods[] newArray(int size) {
            return new PrivateEquity_Bean_DetailGoods[size];
        }
    };
}
