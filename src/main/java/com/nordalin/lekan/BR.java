package com.nordalin.lekan;

/**
 * Variable ids of the data-binding layouts. The numbers must match InnerBrLookup in
 * DataBinderMapperImpl and the ids the *BindingImpl classes test in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int data = 2;

  public static final int dialog = 3;

  public static final int model = 4;

  public static final int vm = 5;
}
