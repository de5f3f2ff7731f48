/*
 * Data-binding variable ids of this module; _all, id 0, refreshes every binding.
 */
package com.example.revaddwifi;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
