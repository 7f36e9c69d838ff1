/*
 * Hilt base class for the mini subscription shop bottom sheet. It wraps the host context for this
 * fragment's component, creates a FragmentComponentManager lazily, and runs the injector check on
 * the first attach. Both attach overloads set up the wrapper and then the component. getContext
 * and the layout inflater share that one wrapper. Unlike the other overloads, onAttach(Context) is
 * not final here, so a subclass that overrides it must call super to keep this setup.
 */
package gm.passion.app.ui.purchases.mini_subscriptions;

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

import gm.passion.app.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MiniSubscriptionShopV2Dialog extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile, so other threads see the manager once it is stored inside the synchronized block.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Ensures the injector check runs once per instance, even though both onAttach overloads reach
    * it.
    */
   public boolean injected = false;

   /**
    * Lazy and thread-safe through double-checked locking on componentManagerLock.
    */
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final Context getContext() {
      // Returns null when detached, unless the fix flag was read as disabled. In that case the
      // wrapper created at attach is still returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$5();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory, letting Hilt create view models for this sheet.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Only the first call does work: it stores the wrapper and reads the fix flag from the current
    * base context.
    */
   public final void initializeComponentContext$5() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * An override of this method must call super, or the wrapper and the component check are
    * skipped.
    */
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$5();
      // injected becomes true before the cast, so a ClassCastException from a component lacking
      // the injector interface is not retried.
      if (!this.injected) {
         this.injected = true;
         // the injector has no members to inject; only its presence is checked
         ((MiniSubscriptionShopV2Dialog_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater around a component-aware wrapper for views inflated by this sheet.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // On the first attach no wrapper exists and the check passes. Later, attaching to a
      // different activity makes checkState throw IllegalStateException.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext$5();
      if (!this.injected) {
         this.injected = true;
         // the injector has no members to inject; only its presence is checked
         ((MiniSubscriptionShopV2Dialog_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }
}
