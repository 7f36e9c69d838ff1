/*
 * Implementers report through isSeekable whether seeking is possible.
 */
package app.player;

public interface Seekable {
    boolean isSeekable();
}
