/*
 * Static holder for one shared photo list. setPhotos and clear empty the previous list object
 * itself before dropping it, so any other code still holding that list sees it emptied.
 */
package com.alteza.pricetool.biz.photo;

import java.util.ArrayList;

/**
 * 保存图片列表的静态容器
 */
public class PhotoDataHolder {
	private static ArrayList<PhotoData> photos;

	public static ArrayList<PhotoData> getPhotos() {
		return photos;
	}

	public static void setPhotos(ArrayList<PhotoData> datas) {
		// 新数据取代旧数据
		clear();
		photos = datas;
	}

	/**
	 * 清除已保存的数据
	 */
	public static void clear() {
		if (photos!=null) {
			photos.clear();
			photos=null;
		}
	}

}
