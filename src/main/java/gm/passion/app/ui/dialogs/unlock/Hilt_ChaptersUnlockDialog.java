/*
 * Connects a bottom-sheet dialog fragment to Hilt. A FragmentComponentManager is created lazily,
 * and only once. When the fragment attaches, it wraps the host context and then runs inject(),
 * which acts only the first time. getContext() and onGetLayoutInflater() hand out wrapped
 * contexts, so lookups and inflated views see the fragment's component. getContext() returns the
 * wrapper only after onAttach has built it.
 */
package gm.passion.app.ui.dialogs.unlock;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import gm.passion.app.ui.base.BaseBottomSheetDialogFragment;

import java.util.Objects;

public abstract class Hilt_ChaptersUnlockDialog extends BaseBottomSheetDialogFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the double-checked locking in componentManager() sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager componentManager() {
    // The first check avoids taking the lock once the manager exists. The second check stops two
    // threads that both passed the first check from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // When detached with the fix on, this returns null. With the fix disabled, it returns the
    // wrapper cached from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can come from Hilt, with the superclass factory as
    // the fallback.
    return
            DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Builds the wrapper once. Later calls keep the first wrapper and flag, even if the host
    // context changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    // Both onAttach overloads call inject(), and this flag makes every call after the first do
    // nothing.
    if (!injected) {
      injected = true;
      // The dialog has no members to inject; only the component type is verified.
      ChaptersUnlockDialog_GeneratedInjector injector = (ChaptersUnlockDialog_GeneratedInjector) generatedComponent();
      // The cast throws ClassCastException if the component is of another type, and requireNonNull
      // throws if it is null.
      Objects.requireNonNull(injector);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context, so views it inflates resolve through this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // True on the first attach, when no wrapper exists yet, or on re-attach to the same activity.
    // Any other case makes checkState throw IllegalStateException.
    boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
