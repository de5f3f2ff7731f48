package com.example.revshare;

/**
 * DataBinding Auto-generated. revshare has no data-binding layout of its own; the ids are those of
 * the modules it uses (revbaseview's viewModel).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
