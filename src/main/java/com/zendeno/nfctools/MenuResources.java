/*
 * Six int constants with consecutive values, 2131427328 to 2131427333, in declaration order. The
 * compiler inlines them into the classes that read them.
 */
package com.zendeno.nfctools;

public final class MenuResources
{
  public static final int main = 2131427328;
  public static final int mainpro = 2131427329;
  public static final int memory_menu = 2131427330;
  public static final int search = 2131427331;
  public static final int search_tasks_menu = 2131427332;
  public static final int share_menu = 2131427333;
}
