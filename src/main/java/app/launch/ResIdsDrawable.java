/*
 * Holds a drawable resource ID in a mutable static int field.
 */
package app.launch;

public abstract class ResIdsDrawable {
  public static int drawableId = 2131230974;
}
