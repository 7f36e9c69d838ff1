package gm.passion.app.data.audiobooks;

import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of AudioBooksMediaService; onCreate casts this to that subclass, so no other subclass may
 * run it.
 */
public abstract class Hilt_AudioBooksMediaService extends MediaSessionService implements GeneratedComponentManager {
  // Generated Hilt component lifecycle management for the Android service.

  // Manager for the Android service component which must be cast to the generating component.
  public volatile ServiceComponentManager componentManager;

  /**
   * Dedicated lock so the one-time creation below never contends with other monitors on the
   * service.
   */
  public final Object componentManagerLock = new Object();

  @SuppressWarnings("unchecked")
  @Override
  public final Object generatedComponent() {
    // Double-checked creation; volatile on componentManager makes the unlocked first read see a
    // fully built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads never create two managers.
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // This is a known unsafe cast since the generated component implements the interface.
    if (!injected) {
      // Set before the casts, so if one throws, later onCreate calls skip injection instead of
      // retrying.
      injected = true;
      AudioBooksMediaService_GeneratedInjector injector = (AudioBooksMediaService_GeneratedInjector) generatedComponent();
      AudioBooksMediaService service = (AudioBooksMediaService) this;
      // The service component (the graph's ServiceCImpl) sets the player, the controller and the
      // scope.
      injector.injectAudioBooksMediaService(service);
    }
    // Runs after injection, so the injected fields are already set when the base class's creation
    // runs.
    super.onCreate();
  }
}
