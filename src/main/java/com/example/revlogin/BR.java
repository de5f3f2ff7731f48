/*
 * Integer ids of bindable properties; viewModel, 1, is named in DataBinderMapperImpl.
 */
package com.example.revlogin;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
