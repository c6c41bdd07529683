/*
 * Nested section of a detail goods record that has no fields, so its parcel methods write and read
 * nothing of their own.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivateEquity_Bean_DetailGoodsDissertation implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public PrivateEquity_Bean_DetailGoodsDissertation() {
    }

    /**
     * Reads nothing, matching writeToParcel. The outer object's readParcelable still consumes the
     * class name that writeParcelable stored, so the reads around it stay aligned.
     */
    protected PrivateEquity_Bean_DetailGoodsDissertation(Parcel in) {
    }

    public static final Creator<PrivateEquity_Bean_DetailGoodsDissertation> CREATOR = new Creator<PrivateEquity_Bean_DetailGoodsDissertation>() {
        @Override
        public PrivateEquity_Bean_DetailGoodsDissertation createFromParcel(Parcel in) {
            return new PrivateEquity_Bean_DetailGoodsDissertation(in);
        }

        @Override
        public PrivateEquity_Bean_DetailGoodsDissertation[] newArray(int size) {
            return new PrivateEquity_Bean_DetailGoodsDissertation[size];
        }
    };
}
