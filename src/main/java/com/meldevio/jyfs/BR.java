/*
 * Integer ids of the layout variables, passed to ViewDataBinding.setVariable; each name has its
 * own id, with _all as 0.
 */
package com.meldevio.jyfs;

public class BR {
  public static final int _all = 0;
  
  public static final int clickListener = 1;
  
  public static final int empty = 2;
  
  public static final int entity = 3;
  
  public static final int homeInViewModel = 4;
  
  public static final int isSelect = 5;
  
  public static final int itemClickListener = 6;
  
  public static final int url = 7;
  
  public static final int viewModel = 8;
}
