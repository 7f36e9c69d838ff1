/*
 * Audio content categories: music, speech, sonification, movie or unknown.
 */
package app.player;

public enum AudioStreamType {
    MUSIC,
    SPEECH,
    SONIFICATION,
    MOVIE,
    UNKNOWN
}
