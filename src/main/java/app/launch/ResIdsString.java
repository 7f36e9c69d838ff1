/*
 * Holds two string resource IDs as mutable static int fields.
 */
package app.launch;

public abstract class ResIdsString {
  public static int labelStringId = 2132017442;

  public static int descriptionStringId = 2132017443;
}
