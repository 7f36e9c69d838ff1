/*
 * Turns on Z reordering on the canvas; L_2 makes the matching disableZ call.
 */
package androidx.compose.ui.graphics;

public abstract class K_2 {
  public static void a(android.graphics.Canvas canvas) {
    canvas.enableZ();
  }
}
