/*
 * Nine states a player can report, from LOADING through ENDED and ERROR.
 */
package app.player;

public enum PlaybackState {
  LOADING,
  READY,
  BUFFERING,
  PAUSED,
  STOPPED,
  PLAYING,
  IDLE,
  ENDED,
  ERROR
}
