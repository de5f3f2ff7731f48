/*
 * Data-binding property ids: zero is the catch-all and one is viewModel.
 */
package com.example.revadddoor;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
