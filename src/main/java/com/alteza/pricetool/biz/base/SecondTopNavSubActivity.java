/*
 * Adds nothing to TopNavSubActivity and only gives a distinct subclass type.
 */
package com.alteza.pricetool.biz.base;

public class SecondTopNavSubActivity extends TopNavSubActivity {
}
