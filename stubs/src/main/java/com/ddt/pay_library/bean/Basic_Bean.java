/*
 * Plain stand-in for the pay library's order bean (the SDK is not rebuilt): the trade type,
 * amount and order details the app hands to the pay page, Parcelable so it travels in a Bundle.
 */
package com.ddt.pay_library.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Basic_Bean implements Parcelable {

    private String tradeType;
    private String money;
    private String orderInfo;

    public Basic_Bean() {
    }

    protected Basic_Bean(Parcel in) {
        tradeType = in.readString();
        money = in.readString();
        orderInfo = in.readString();
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeType);
        dest.writeString(money);
        dest.writeString(orderInfo);
    }

    public static final Creator<Basic_Bean> CREATOR = new Creator<Basic_Bean>() {
        @Override
        public Basic_Bean createFromParcel(Parcel in) {
            return new Basic_Bean(in);
        }

        @Override
        public Basic_Bean[] newArray(int size) {
            return new Basic_Bean[size];
        }
    };
}
