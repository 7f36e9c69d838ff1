/*
 * Hooks Hilt injection into the book preview fragment subclass by way of a
 * FragmentComponentManager built lazily on first use. Either onAttach overload builds the wrapper
 * context once, then casts the component to the book preview injector and runs injection, with the
 * injected flag stopping repeats. getContext returns that wrapper, onGetLayoutInflater clones the
 * inflater around it, and the view model factory is wrapped so view models can come from the
 * component.
 */
package gm.passion.app.ui.v2.books.book_preview;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import gm.passion.app.ui.base.AnalyticFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BookPreviewFragmentV2 extends AnalyticFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   /**
    * volatile so the unlocked null check in generatedComponent never observes a half-built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Stays false until the first initialization; while false, getContext yields null once the host
    * context is gone.
    */
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   /**
    * Flipped on the first attach so later attach calls do not run injection again.
    */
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
      // Returns null for a fragment with no host unless the fix flag, read during initialization,
      // was set to disabled.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the fragment's own default factory, which remains the fallback for view models the
      // component does not supply.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // Runs only once; later host contexts do not replace the stored wrapper or re-read the flag.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // Throws ClassCastException if the component does not implement
         // BookPreviewFragmentV2_GeneratedInjector.
         BookPreviewFragmentV2_GeneratedInjector injector = (BookPreviewFragmentV2_GeneratedInjector) this.generatedComponent();
         BookPreviewFragmentV2 fragment = (BookPreviewFragmentV2) this;
         // The injector has no members to inject; only a null check remains
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Gives inflated views a context wrapper tied to this fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // An earlier wrapper must resolve to the same activity, or the state check fails with the
      // given message.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The Context overload calls super.onAttach first, which can route here; the shared flag
      // prevents a second injection.
      if (!this.injected) {
         this.injected = true;
         BookPreviewFragmentV2_GeneratedInjector injector = (BookPreviewFragmentV2_GeneratedInjector) this.generatedComponent();
         BookPreviewFragmentV2 fragment = (BookPreviewFragmentV2) this;
         injector.getClass();
      }
   }
}
