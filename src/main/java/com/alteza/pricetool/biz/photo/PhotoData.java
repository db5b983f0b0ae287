/*
 * Mutable holder of one photo's strings; every field is null until set.
 */
package com.alteza.pricetool.biz.photo;

/**
 * 大图页的一张图片: 缩略图 smallPics 先显示, 再显示大图 pics
 */
public class PhotoData {

    public String name;

    /**
     * Null when the photo has no title; the viewer then shows name in the title view.
     */
    public String title;

    public String smallPics;

    public String pics;
}
