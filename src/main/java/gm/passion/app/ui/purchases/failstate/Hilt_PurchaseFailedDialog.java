/*
 * Hilt base class for the purchase-failed dialog. It wraps the host Context in a ContextWrapper
 * tied to this fragment's component, and it creates one FragmentComponentManager per instance,
 * lazily. On first attach it checks the component against the injector interface, once. Both
 * onAttach overloads build the wrapper before touching the component. getContext and
 * onGetLayoutInflater then hand out that wrapper, so an instance must stay with a single activity
 * for its whole life.
 */
package gm.passion.app.ui.purchases.failstate;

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

import gm.passion.app.ui.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PurchaseFailedDialog extends BaseDialogFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * The lock guards the only write to this field. It is volatile so that a thread passing the
    * unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Shared by both onAttach overloads so that the component check runs at most once per instance.
    */
   public boolean injected = false;

   /**
    * Double-checked locking: the manager is built once, and later calls skip the lock.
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
      // The call returns null while detached. If the flag was read as disabled, it returns the
      // wrapper built at attach. That wrapper always exists then, because only initialization sets
      // the flag.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$20();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the fragment's default factory to Hilt, so view models scoped to this dialog can be
      // built from its component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Only the first caller builds the wrapper and reads the fix flag, both from the base context
    * current at that moment.
    */
   public final void initializeComponentContext$20() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$20();
      // The flag is set before the cast. A ClassCastException from a component that lacks the
      // injector interface is therefore not retried on a later attach.
      if (!this.injected) {
         this.injected = true;
         // the injector has no members to inject; only its presence is checked
         ((PurchaseFailedDialog_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater so that views inflated by this dialog get the component-aware context
      // instead of the plain host one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // the one now attaching, or checkState throws IllegalStateException.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext$20();
      if (!this.injected) {
         this.injected = true;
         // the injector has no members to inject; only its presence is checked
         ((PurchaseFailedDialog_GeneratedInjector) this.generatedComponent()).getClass();
      }
   }
}
