/*
 * A plain holder with one public int count, zero until set.
 */
package com.alteza.pricetool.biz.base;

public class BaseModel {
  public int count;
}
