package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

import java.util.List;

/**
 * 投资分类列表及其版本号。It is also cached as JSON text and read back the same way.
 */
public class JinShangDai_3_ProductsMap_Bean {

    private int version; // 版本号
    private List<JinShangDai_3_Products_Bean> products; // 分类

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<JinShangDai_3_Products_Bean> getProducts() {
        return products;
    }

    public void setProducts(List<JinShangDai_3_Products_Bean> products) {
        this.products = products;
    }
}
