/*
 * Integer ids for bindable properties, numbered densely from 0 in name order; each value is also
 * an index into the name table DataBinderMapper uses, so the two must stay aligned.
 */
package com.valrizo;

public class BR {
  public static final int _all = 0;
  
  public static final int article = 1;
  
  public static final int content = 2;
  
  public static final int count = 3;
  
  public static final int coverUrl = 4;
  
  public static final int firstIn = 5;
  
  public static final int handler = 6;
  
  public static final int handlers = 7;
  
  public static final int index = 8;
  
  public static final int title = 9;
  
  public static final int toTopButton = 10;
}
