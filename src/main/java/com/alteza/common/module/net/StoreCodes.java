/*
 * Maps fixed store codes to display names through a static table filled once when the class loads;
 * getStoreName returns null for any code not in the table.
 */
package com.alteza.common.module.net;

import java.util.Map;

/**
 * 门店编码列表。
 *
 */
public class StoreCodes {

	public final static String SHENZHEN_STORE_CODE = "440305007027";//深圳一分店门店编码
	public final static String XIANGGELILA_STORE_CODE = "533421001001";//香格里拉店门店编码

	//静态的门店名称表
	private static Map<String, String> storeNames = new android.support.v4.util.ArrayMap<>();
	static {
		storeNames.put(SHENZHEN_STORE_CODE, "深圳一分店");
		storeNames.put(XIANGGELILA_STORE_CODE, "香格里拉");
	}

	public static String getStoreName(String code) {
		return storeNames.get(code);
	}


}
