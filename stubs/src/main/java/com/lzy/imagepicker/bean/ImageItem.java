/*
 * Stand-in for com.lzy.imagepicker's ImageItem (the image picker library is not served): one
 * picked image, handed back in a result Intent as a Serializable list; path is the image file.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Path of the image file. */
    public String path;
}
