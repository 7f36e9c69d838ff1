/*
 * Immutable pair of flags for an audio focus change, paused and focus lost permanently, compared
 * and hashed by both values.
 */
package app.player;

public final class FocusChangeData {
  private final boolean paused;

  private final boolean focusLostPermanently;

  public FocusChangeData(boolean paused, boolean focusLostPermanently) {
    this.paused = paused;
    this.focusLostPermanently = focusLostPermanently;
  }

  public final boolean isFocusLostPermanently() {
    return this.focusLostPermanently;
  }

  public final boolean isPaused() {
    return this.paused;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof FocusChangeData))
      return false; 
    FocusChangeData focusChangeData = (FocusChangeData)other;
    if (this.paused != focusChangeData.paused)
      return false; 
    if (this.focusLostPermanently != focusChangeData.focusLostPermanently)
      return false; 
    return true;
  }

  @Override
  public int hashCode() {
    // Each flag counts as 0 or 1 and the result is 31 times paused plus lost, so the four states
    // hash to 0, 1, 31 and 32 without collisions.
    int result = this.paused ? 1 : 0;
    result *= 31;
    return result + (this.focusLostPermanently ? 1 : 0);
  }

  @Override
  public String toString() {
    return "FocusChangeData(isPaused=" + this.paused + ", isFocusLostPermanently=" + this.focusLostPermanently + ")";
  }
}
