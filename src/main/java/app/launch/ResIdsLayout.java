/*
 * Holds a layout resource ID in a mutable static int field.
 */
package app.launch;

public abstract class ResIdsLayout {
  public static int layoutId = 2130969684;
}
