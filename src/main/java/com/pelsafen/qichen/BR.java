package com.pelsafen.qichen;

/**
 * Ids of the data binding properties and variables used in this module.
 */
public class BR {
  /**
   * Keep both ids equal to their keys in DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int _all = 0;

  public static final int data = 1;
}
