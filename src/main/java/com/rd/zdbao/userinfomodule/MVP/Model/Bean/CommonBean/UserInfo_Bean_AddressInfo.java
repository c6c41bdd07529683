/*
 * Plain holder for one shipping address, filled and read through paired getters and setters. Each
 * region level comes as an id plus a display name, so a province, city or county change must
 * update both fields of the pair together. All fields are strings: zipCode as text keeps leading
 * zeros such as "010010", and isDefault is compared as text, e.g. "1".equals(getIsDefault()).
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：收货地址实体类
 */
public class UserInfo_Bean_AddressInfo {

    private String id; // 地址id
    private String name; // 收货人
    private String phone; // 手机号
    private String provinceId; // 省id
    private String provinceName; // 省
    private String cityId; // 市id
    private String cityName; // 市
    private String countyId; // 区县id
    private String countyName; // 区县
    private String detailAddress; // 详细地址
    private String zipCode; // 邮编
    private String isDefault; // 是否默认地址 1是 0否

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
