/*
 * Holds a single compile-time int constant, app_config, equal to 2131099648.
 */
package com.alteza.pricetool;

/**
 * xml检索
 */

public final class XmlIds {
  
  public static final int app_config = 2131099648;
}
