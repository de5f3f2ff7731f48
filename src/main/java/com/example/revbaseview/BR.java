/*
 * Data-binding variable ids; BaseTwoActivity passes initVariableId(), such as viewModel, to
 * setVariable.
 */
package com.example.revbaseview;

/**
 * DataBinding Auto-generated
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
