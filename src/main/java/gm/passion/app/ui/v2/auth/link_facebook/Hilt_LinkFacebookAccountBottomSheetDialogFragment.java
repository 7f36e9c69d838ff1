/*
 * Wires Hilt dependency injection into its bottom-sheet subclass through a
 * FragmentComponentManager. The manager is created lazily on first request and is shared by both
 * attach callbacks, which cast its component to this fragment's injector interface and run
 * injection once, guarded by the injected flag. getContext and onGetLayoutInflater hand out
 * wrapper contexts that reach the fragment component, and the view model factory is wrapped the
 * same way. initializeComponentContext must run, through an attach callback or getContext, before
 * componentContext is read.
 */
package gm.passion.app.ui.v2.auth.link_facebook;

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

public abstract class Hilt_LinkFacebookAccountBottomSheetDialogFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   /**
    * Declared volatile so a thread that sees a non-null value outside the lock also sees a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Read from the host context on first initialization; while it is false, getContext reports
    * null whenever the fragment has no host context.
    */
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   /**
    * Set before injection runs, so attach callbacks that fire more than once inject only on the
    * first.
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
      // With no host context and the fix enabled (the default before initialization), null is
      // returned; with the fix disabled, the wrapper kept from an earlier attach is returned
      // instead.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // Only the first call builds the wrapper and reads the flag, so the wrapper stays tied to
      // the first host context.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The cast throws ClassCastException unless the fragment component implements this
         // injector interface.
         LinkFacebookAccountBottomSheetDialogFragment_GeneratedInjector injector = (LinkFacebookAccountBottomSheetDialogFragment_GeneratedInjector) this.generatedComponent();
         LinkFacebookAccountBottomSheetDialogFragment fragment = (LinkFacebookAccountBottomSheetDialogFragment) this;
         // The injector has no members to inject; only a null check remains
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through this inflater receive a wrapper context that reaches this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // A wrapper kept from an earlier attach must belong to this same activity; re-attaching to a
      // different activity fails this check with the given message.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // androidx Fragment.onAttach(Context) forwards to this method when the host has an activity,
      // so both overrides run; the flag keeps injection to one pass.
      if (!this.injected) {
         this.injected = true;
         LinkFacebookAccountBottomSheetDialogFragment_GeneratedInjector injector = (LinkFacebookAccountBottomSheetDialogFragment_GeneratedInjector) this.generatedComponent();
         LinkFacebookAccountBottomSheetDialogFragment fragment = (LinkFacebookAccountBottomSheetDialogFragment) this;
         injector.getClass();
      }
   }
}
