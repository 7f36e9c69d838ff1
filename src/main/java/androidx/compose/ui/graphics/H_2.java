/*
 * Empty static method: calling it does nothing and returns at once.
 */
package androidx.compose.ui.graphics;

public abstract class H_2 {
  public static void a() {
  }
}
