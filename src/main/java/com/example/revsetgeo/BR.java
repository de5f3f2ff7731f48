package com.example.revsetgeo;

/**
 * The module's data-binding ids (it binds no variables of its own).
 */
@SuppressWarnings({"WeakerAccess", "deprecation"})
public class BR {
  // Id 0 is reserved to signal that every bindable property changed.
  public static final int _all = 0;
}
