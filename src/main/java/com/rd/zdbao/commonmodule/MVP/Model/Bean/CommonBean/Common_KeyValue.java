/*
 * Generic pair whose key and value are fixed at construction; there are no setters, though the
 * objects they point to can still change.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 键值对（如上传图片时的 序号-文件路径）
 */
public class Common_KeyValue<K, V> {

    private K key;
    private V value;

    /**
     * Either argument may be null; nothing is checked.
     */
    public Common_KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
