/*
 * Adds Hilt injection to the welcome fragment subclass, holding a lazily built
 * FragmentComponentManager whose component both onAttach overloads cast to the welcome injector
 * interface. The injected flag limits injection to the first attach, and the component wrapper
 * context is built once and then served by getContext. The layout inflater and the view model
 * factory are both wrapped so that views and view models can reach the fragment's component.
 */
package gm.passion.app.ui.v2.auth.welcome;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WelcomeV2Fragment extends BaseFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   /**
    * volatile makes the double-checked read outside the lock see a completely constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * false until initializeComponentContext reads it from the host context; while false, a
    * detached fragment's getContext returns null.
    */
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy creation of the component manager
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before any attach the flag is still false, so a fragment without a host context gets null
      // here rather than an uninitialized wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The default factory is passed through as the fallback for view models that the Hilt
      // factory does not provide.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // Later calls leave the wrapper and flag untouched, even if the host context has since
      // changed.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Not final, so a subclass override must call super to keep injection running.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      // Checked and set before casting, so a second attach skips injection even if the first one
      // threw after this point.
      if (!this.injected) {
         this.injected = true;
         WelcomeV2Fragment_GeneratedInjector injector = (WelcomeV2Fragment_GeneratedInjector) this.generatedComponent();
         WelcomeV2Fragment fragment = (WelcomeV2Fragment) this;
         // The injector has no members to inject; only a null check remains
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // cloneInContext keeps the original inflater's settings while swapping in a context that can
      // reach this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Fails with the given message if a kept wrapper points to another activity, which happens
      // when a fragment instance is attached to a new host.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         WelcomeV2Fragment_GeneratedInjector injector = (WelcomeV2Fragment_GeneratedInjector) this.generatedComponent();
         WelcomeV2Fragment fragment = (WelcomeV2Fragment) this;
         injector.getClass();
      }
   }
}
