/*
 * Hilt_AudioBooksMediaService casts its generated component to this interface in onCreate and
 * calls its single method once.
 */
package gm.passion.app.data.audiobooks;

public interface AudioBooksMediaService_GeneratedInjector {
  void injectAudioBooksMediaService(AudioBooksMediaService service);
}
