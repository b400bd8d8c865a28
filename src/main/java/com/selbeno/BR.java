/*
 * Declares a single public int constant, _all, equal to zero.
 */
package com.selbeno;

public class BR {
  public static final int _all = 0;
}
