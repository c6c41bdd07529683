/*
 * Parcelable holder for the element fields of a detail goods record: six strings and one int
 * scale, carried inside the outer record through writeParcelable. writeToParcel and the Parcel
 * constructor must list the fields in the same order, because a Parcel stores values by position
 * and not by name.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateEquity_Bean_DetailGoodsElements implements Parcelable {
    private String organization;
    private String fundType;
    /**
     * Plain int: it is written with writeInt and read with readInt, so it can never be null and
     * defaults to 0.
     */
    private int fundScale;
    private String modality;
    private String assetType;
    private String orientation;
    private String management;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public int getFundScale() {
        return fundScale;
    }

    public void setFundScale(int fundScale) {
        this.fundScale = fundScale;
    }

    public String getModality() {
        return modality;
    }

    public void setModality(String modality) {
        this.modality = modality;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getManagement() {
        return management;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(organization);
        dest.writeString(fundType);
        dest.writeInt(fundScale);
        dest.writeString(modality);
        dest.writeString(assetType);
        dest.writeString(orientation);
        dest.writeString(management);
    }

    public PrivateEquity_Bean_DetailGoodsElements() {
    }

    /**
     * Mirrors writeToParcel. If fundScale were read after modality here alone, the int would be
     * taken from the modality string's data and every later field would shift.
     */
    protected PrivateEquity_Bean_DetailGoodsElements(Parcel in) {
        organization = in.readString();
        fundType = in.readString();
        fundScale = in.readInt();
        modality = in.readString();
        assetType = in.readString();
        orientation = in.readString();
        management = in.readString();
    }

    public static final Creator<PrivateEquity_Bean_DetailGoodsElements> CREATOR = new Creator<PrivateEquity_Bean_DetailGoodsElements>() {
        @Override
        public PrivateEquity_Bean_DetailGoodsElements createFromParcel(Parcel in) {
            return new PrivateEquity_Bean_DetailGoodsElements(in);
        }

        @Override
        public PrivateEquity_Bean_DetailGoodsElements[] newArray(int size) {
            return new PrivateEquity_Bean_DetailGoodsElements[size];
        }
    };
}
