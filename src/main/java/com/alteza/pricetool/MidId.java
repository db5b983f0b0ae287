/*
 * Holds one compile-time int constant, MID, with value 2131492864.
 */
package com.alteza.pricetool;

public final class MidId {
  
  public static final int MID = 2131492864;
}
