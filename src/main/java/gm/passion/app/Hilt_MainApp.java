package gm.passion.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for MainApp. It builds the singleton component on first use and injects MainApp's fields
 * once, from onCreate.
 */
public abstract class Hilt_MainApp extends Application implements GeneratedComponentManagerHolder {

  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerMainApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MainApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a second onCreate from injecting twice.
    if (!injected) {
      injected = true;
      ((MainApp_GeneratedInjector) generatedComponent()).injectMainApp((MainApp) this);
    }
    super.onCreate();
  }
}
