package com.example.revmessage;

/**
 * A utility class that is used to share IDs between XML files and Java code.
 * These IDs can be used to get access to the variables.
 */

// exists for compile-time validation but not runtime.
@SuppressWarnings({"WeakerAccess", "deprecation"})
public class BR {
  // Id 0 is reserved to signal that every bindable property changed.
  public static final int _all = 0;
  public static final int viewModel = 1;
}
