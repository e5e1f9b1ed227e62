package com.quaderix.zjyxC;

/**
 * Generated class from library module
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
