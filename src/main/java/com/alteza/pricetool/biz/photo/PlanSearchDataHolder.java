/*
 * Static holder for the plan list that BigPhotoViewActivity reads at start. It must be set before
 * that screen opens, or the screen closes at once.
 */
package com.alteza.pricetool.biz.photo;

import com.alteza.pricetool.biz.plansearch.PlanSearchData;

import java.util.ArrayList;

public class PlanSearchDataHolder {
	private static ArrayList<PlanSearchData> planSearchData;

	public static ArrayList<PlanSearchData> getPlanSearchData() {
		return planSearchData;
	}

	public static void setPlanSearchData(ArrayList<PlanSearchData> datas) {
		// 新数据取代旧数据
		clear();
		planSearchData = datas;
	}

	/**
	 * 清除已保存的数据
	 */
	public static void clear() {
		// Clearing empties the list object itself, so the activity's shared reference to it
		// becomes empty too.
		if (planSearchData != null) {
			planSearchData.clear();
			planSearchData = null;
		}
	}
}
