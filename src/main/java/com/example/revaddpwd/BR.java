/*
 * Maps data-binding property names to int IDs: 0 for all properties, 1 for viewModel.
 */
package com.example.revaddpwd;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
