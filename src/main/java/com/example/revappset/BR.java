/*
 * Integer ids for bindable properties, which the mapper turns back into names.
 */
package com.example.revappset;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
