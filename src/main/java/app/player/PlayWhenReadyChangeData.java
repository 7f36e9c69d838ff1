/*
 * Immutable pair holding the play-when-ready flag and whether playback paused because it reached
 * the end; equals, hashCode and toString cover both flags.
 */
package app.player;

public final class PlayWhenReadyChangeData {
  private final boolean playWhenReady;

  private final boolean pausedBecauseReachedEnd;

  public PlayWhenReadyChangeData(boolean playWhenReady, boolean pausedBecauseReachedEnd) {
    this.playWhenReady = playWhenReady;
    this.pausedBecauseReachedEnd = pausedBecauseReachedEnd;
  }

  /**
   * Only playWhenReady has a getter; pausedBecauseReachedEnd is read solely by equals, hashCode
   * and toString.
   */
  public final boolean getPlayWhenReady() {
    return this.playWhenReady;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof PlayWhenReadyChangeData))
      return false; 
    PlayWhenReadyChangeData playWhenReadyChangeData = (PlayWhenReadyChangeData)other;
    if (this.playWhenReady != playWhenReadyChangeData.playWhenReady)
      return false; 
    if (this.pausedBecauseReachedEnd != playWhenReadyChangeData.pausedBecauseReachedEnd)
      return false; 
    return true;
  }

  @Override
  public int hashCode() {
    // With each flag as 0 or 1 the hash is 31 times playWhenReady plus pausedBecauseReachedEnd:
    // true/false gives 31 and false/true gives 1, so no two states collide.
    int result = this.playWhenReady ? 1 : 0;
    result *= 31;
    return result + (this.pausedBecauseReachedEnd ? 1 : 0);
  }

  @Override
  public String toString() {
    return "PlayWhenReadyChangeData(playWhenReady=" + this.playWhenReady + ", pausedBecauseReachedEnd=" + this.pausedBecauseReachedEnd + ")";
  }
}
