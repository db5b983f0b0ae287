/*
 * Declares an empty final class with no members or behavior.
 */
package com.alteza.pricetool;

public final class UnusedMarker {
}
