/*
 * Cookie cache holder that maps each host to its set of cookie strings; because each value is a
 * set, a repeated cookie string is stored only once.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 缓存的Cookie：以域名（host）为键，值为该域名下的Cookie字符串集合
 */
public class Common_CookieMapBean {

    /**
     * Starts as an empty map, not null, but setCookieMap accepts any map, including null.
     */
    private Map<String, HashSet<String>> cookieMap = new HashMap<>();

    public Map<String, HashSet<String>> getCookieMap() {
        return cookieMap;
    }

    public void setCookieMap(Map<String, HashSet<String>> cookieMap) {
        this.cookieMap = cookieMap;
    }
}
