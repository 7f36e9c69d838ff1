/*
 * Where a rating came from: none, local or network.
 */
package app.player;

public enum RatingSource {
  NONE,
  LOCAL,
  NETWORK
}
