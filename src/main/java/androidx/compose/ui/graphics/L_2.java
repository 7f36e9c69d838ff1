/*
 * Turns off Z reordering on the canvas, undoing K_2's enableZ call.
 */
package androidx.compose.ui.graphics;

public abstract class L_2 {
  public static void a(android.graphics.Canvas canvas) {
    canvas.disableZ();
  }
}
