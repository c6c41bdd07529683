/*
 * Parcelable holder for three text features of a detail goods record; it is nested in the outer
 * record through writeParcelable and restored through CREATOR.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateEquity_Bean_DetailGoodsFeatures implements Parcelable {
    private String assetQuality;
    private String riskControllable;
    private String team;

    public String getAssetQuality() {
        return assetQuality;
    }

    public void setAssetQuality(String assetQuality) {
        this.assetQuality = assetQuality;
    }

    public String getRiskControllable() {
        return riskControllable;
    }

    public void setRiskControllable(String riskControllable) {
        this.riskControllable = riskControllable;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public PrivateEquity_Bean_DetailGoodsFeatures() {
    }

    /**
     * Reads assetQuality, riskControllable, team, the same order writeToParcel uses at the bottom
     * of the class. The two methods sit far apart, so change them together.
     */
    protected PrivateEquity_Bean_DetailGoodsFeatures(Parcel in) {
        assetQuality = in.readString();
        riskControllable = in.readString();
        team = in.readString();
    }

    /**
     * The framework looks this up when the outer record's readParcelable meets this class name;
     * newArray builds typed arrays for bulk reads.
     */
    public static final Creator<PrivateEquity_Bean_DetailGoodsFeatures> CREATOR = new Creator<PrivateEquity_Bean_DetailGoodsFeatures>() {
        @Override
        public PrivateEquity_Bean_DetailGoodsFeatures createFromParcel(Parcel in) {
            return new PrivateEquity_Bean_DetailGoodsFeatures(in);
        }

        @Override
        public PrivateEquity_Bean_DetailGoodsFeatures[] newArray(int size) {
            return new PrivateEquity_Bean_DetailGoodsFeatures[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assetQuality);
        dest.writeString(riskControllable);
        dest.writeString(team);
    }
}
