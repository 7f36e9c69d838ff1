/*
 * Getters describing a media item: id, type, options, text fields, artwork URL and a boxed
 * duration.
 */
package app.player;

public interface MediaMetadata {
    MediaOptions getOptions();

    MediaType getType();

    String getMediaId();

    String getTitle();

    String getArtist();

    String getAlbum();

    String getArtworkUrl();

    Long getDuration();
}
