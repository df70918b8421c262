/*
 * Holds one binding resource constant, _all, whose value is zero.
 */
package com.example.baselibrary;

public class BR {
  public static final int _all = 0;
}
