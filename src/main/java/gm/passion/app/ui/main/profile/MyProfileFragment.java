/*
 * Profile screen. It builds its view binding by hand from fr_my_profile, then in onViewCreated
 * subscribes to the view model's profile, language, view-state, navigation and syncing streams,
 * wires click listeners and starts a profile load. The view model is created lazily through
 * FragmentProvider and ViewModelStoreSupplier, so it lives in this fragment's own store; the nav
 * controller is resolved lazily as well. Every observer and listener reads the shared binding
 * field and asserts it is non-null first. Screen open and close events for sc_profile are sent on
 * resume and pause.
 */
package gm.passion.app.ui.main.profile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import analytics.AnalyticsParams;

import com.google.android.material.button.MaterialButton;

import databinding.FrMyProfileBinding;

import fragments.BaseFragment;
import fragments.ProfileClickListener;
import fragments.ProfileLoadAction;
import fragments.ProfileObserver;

import gm.passion.app.R;
import gm.passion.app.models.MyProfileViewState;
import gm.passion.app.models.ProfileData;
import gm.passion.app.models.WebviewScreenType;
import gm.passion.app.ui.auth.AuthActivity;
import gm.passion.app.ui.main.home.views.SurveyBanner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.Serializable;

import listeners.ViewClickListener;

import observers.FlowObserverFactory;

public final class MyProfileFragment extends BaseFragment {

    /**
     * Set only in onCreateView, so any code reading it must run after the view has been created.
     */
    public FrMyProfileBinding binding;

    /**
     * Resolved on the first getValue call, so the fragment must already be hosted in a navigation
     * graph by then.
     */
    public final Lazy navController = LazyKt.lazy(new Function0<NavController>() {
        @Override
        public NavController invoke() {
            return FragmentKt.findNavController(MyProfileFragment.this);
        }
    });

    /**
     * Built in the constructor, while the view model itself is created only on the first
     * getViewModel call.
     */
    public final Lazy viewModelLazy;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fr_my_profile, viewGroup, false);
        // i always holds the id currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        int i = R.id.btGetMoreCoins;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btGetMoreCoins);
        // Required children are checked one after another, and the first missing one ends the
        // chain and falls through to the throw.
        if (materialButton != null) {
            i = R.id.btLanguage;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btLanguage);
            if (linearLayout != null) {
                i = R.id.btPrivacyPolicy;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btPrivacyPolicy);
                if (linearLayout2 != null) {
                    i = R.id.btSubTerms;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btSubTerms);
                    if (linearLayout3 != null) {
                        i = R.id.btSupport;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btSupport);
                        if (linearLayout4 != null) {
                            i = R.id.btTOS;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btTOS);
                            if (linearLayout5 != null) {
                                i = R.id.frameLayout;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayout);
                                if (frameLayout != null) {
                                    i = R.id.ivCoin;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCoin);
                                    if (imageView != null) {
                                        i = R.id.ivEdit;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivEdit);
                                        if (imageView2 != null) {
                                            i = R.id.ivUsername;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivUsername);
                                            if (imageView3 != null) {
                                                i = R.id.surveyBanner;
                                                SurveyBanner surveyBanner = (SurveyBanner) ViewBindings.findChildViewById(inflate, R.id.surveyBanner);
                                                if (surveyBanner != null) {
                                                    i = R.id.tvCoins;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCoins);
                                                    if (textView != null) {
                                                        i = R.id.tvHeader;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvHeader);
                                                        if (textView2 != null) {
                                                            i = R.id.tvLanguage;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLanguage);
                                                            if (textView3 != null) {
                                                                i = R.id.tvSettings;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSettings);
                                                                if (textView4 != null) {
                                                                    i = R.id.tvSignIn;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSignIn);
                                                                    if (textView5 != null) {
                                                                        i = R.id.tvUsername;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUsername);
                                                                        if (textView6 != null) {
                                                                            // The root is cast to LinearLayout, so the layout's
                                                                            // root element must be one; the binding is stored
                                                                            // only once all seventeen children were found.
                                                                            this.binding = new FrMyProfileBinding((LinearLayout) inflate, materialButton, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, frameLayout, imageView, imageView2, imageView3, surveyBanner, textView, textView2, textView3, textView4, textView5, textView6);
                                                                            return inflate;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvHeader is absent, i equals R.id.tvHeader and the message ends with that
        // resource's full name in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackScreenClose in onPause under the same screen key, so each resumed
        // period yields one open and one close event.
        getViewModel().screensAnalytics.trackScreenOpen("sc_profile", AnalyticsParams.create());
    }

    public MyProfileFragment() {
        // The provider returns this fragment, so the supplier reads this fragment's own
        // ViewModelStore and the view model is scoped to it, not to the activity. A null factory
        // producer means the fragment's default view-model factory is used.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MyProfileViewModel.class), new ViewModelStoreSupplier(fragmentProvider), null);
    }

    @Override
    public void onPause() {
        super.onPause();
        getViewModel().screensAnalytics.trackScreenClose("sc_profile", AnalyticsParams.create());
    }

    public final void navigateToWebview(WebviewScreenType webviewScreenType) {
        NavDestination currentDestination = getNavController().getCurrentDestination();
        // The destination check stops a second call, such as one from a quick double tap, once the
        // graph has already left profileFragment, where this action id would not resolve and
        // navigate would throw.
        if (currentDestination != null && currentDestination.getId() == R.id.profileFragment) {
            NavController controller = getNavController();
            Bundle bundle = new Bundle();
            // Enum constants are Serializable, so an enum WebviewScreenType takes the
            // putSerializable branch unless it also implements Parcelable.
            if (Parcelable.class.isAssignableFrom(WebviewScreenType.class)) {
                bundle.putParcelable("screen", (Parcelable) (Object) webviewScreenType);
            } else {
                // Reached only when the type is neither Parcelable nor Serializable, which cannot
                // happen for an enum.
                if (!Serializable.class.isAssignableFrom(WebviewScreenType.class)) {
                    throw new UnsupportedOperationException(WebviewScreenType.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("screen", webviewScreenType);
            }
            // The bundle becomes the destination's arguments under the key screen, and null
            // navOptions leaves the action's own options in effect.
            controller.navigate(R.id.action_profileFragment2_to_webviewFragment, bundle, null);
        }
    }

    public final void openLoginIfNeeded() {
        // areEqual against Boolean.TRUE treats null data as false, so the auth activity starts
        // only when the auth state's data is exactly true.
        if (Intrinsics.areEqual(getViewModel().authManager.getAuthState().getData(), Boolean.TRUE)) {
            AuthActivity.start(requireContext());
        }
    }

    public final NavController getNavController() {
        return (NavController) this.navController.getValue();
    }

    public final MyProfileViewModel getViewModel() {
        // The first call creates the view model in this fragment's store, and later calls return
        // the same instance.
        return (MyProfileViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        // Observing with getViewLifecycleOwner drops the observer when the view is destroyed, so
        // binding accesses inside run only while a view exists.
        FlowLiveDataConversions.asLiveData(getViewModel().profile).observe(getViewLifecycleOwner(), FlowObserverFactory.create(this, false, null, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj) {
                // Emissions arrive as Object, so this cast assumes the profile stream only emits
                // ProfileData.
                ProfileData profileData = (ProfileData) obj;
                MyProfileFragment myProfileFragment = MyProfileFragment.this;
                if (profileData.isLoggedIn()) {
                    FrMyProfileBinding frMyProfileBinding = myProfileFragment.binding;
                    Intrinsics.checkNotNull(frMyProfileBinding);
                    // Coins are shown as the plain decimal string of getCoins, for example 120
                    // becomes "120".
                    frMyProfileBinding.tvCoins.setText(String.valueOf(profileData.getCoins()));
                    FrMyProfileBinding frMyProfileBinding2 = myProfileFragment.binding;
                    Intrinsics.checkNotNull(frMyProfileBinding2);
                    frMyProfileBinding2.tvUsername.setText(profileData.getUsername());
                    // Anonymous users get the edit icon and a log-in label, while other logged-in
                    // users get a log-out label with the edit icon hidden.
                    if (profileData.isAnon()) {
                        FrMyProfileBinding frMyProfileBinding3 = myProfileFragment.binding;
                        Intrinsics.checkNotNull(frMyProfileBinding3);
                        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also takes no
                        // layout space.
                        frMyProfileBinding3.ivEdit.setVisibility(0);
                        FrMyProfileBinding frMyProfileBinding4 = myProfileFragment.binding;
                        Intrinsics.checkNotNull(frMyProfileBinding4);
                        frMyProfileBinding4.tvSignIn.setText(R.string.log_in);
                    } else {
                        FrMyProfileBinding frMyProfileBinding5 = myProfileFragment.binding;
                        Intrinsics.checkNotNull(frMyProfileBinding5);
                        frMyProfileBinding5.ivEdit.setVisibility(8);
                        FrMyProfileBinding frMyProfileBinding6 = myProfileFragment.binding;
                        Intrinsics.checkNotNull(frMyProfileBinding6);
                        frMyProfileBinding6.tvSignIn.setText(R.string.log_out);
                        FrMyProfileBinding frMyProfileBinding7 = myProfileFragment.binding;
                        Intrinsics.checkNotNull(frMyProfileBinding7);
                        // The label is hidden first and shown again only when configPref is
                        // enabled, so on each emission its visibility follows the current flag.
                        frMyProfileBinding7.tvSignIn.setVisibility(8);
                        if (myProfileFragment.getViewModel().configPref.isEnabled()) {
                            FrMyProfileBinding frMyProfileBinding8 = myProfileFragment.binding;
                            Intrinsics.checkNotNull(frMyProfileBinding8);
                            frMyProfileBinding8.tvSignIn.setVisibility(0);
                        }
                    }
                } else {
                    // When logged out, the auth activity is started and this activity plus those
                    // below it in the task are finished, so back does not return here.
                    AuthActivity.start(myProfileFragment.requireContext());
                    Activity activity = myProfileFragment.getActivity();
                    if (activity != null) {
                        activity.finishAffinity();
                    }
                }
                return Unit.INSTANCE;
            }
        }, 3));
        getViewModel().language.observe(getViewLifecycleOwner(), new ProfileObserver(this, 0));
        // On each view-state emission the survey banner is either shown or set to GONE according
        // to getShouldShowSurveyBanner.
        getViewModel().viewState.observe(getViewLifecycleOwner(), FlowObserverFactory.create(this, false, null, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj) {
                View view;
                int i;
                MyProfileViewState myProfileViewState = (MyProfileViewState) obj;
                if (myProfileViewState.getShouldShowSurveyBanner()) {
                    FrMyProfileBinding frMyProfileBinding = MyProfileFragment.this.binding;
                    Intrinsics.checkNotNull(frMyProfileBinding);
                    view = frMyProfileBinding.surveyBanner;
                    i = 0;
                } else {
                    FrMyProfileBinding frMyProfileBinding2 = MyProfileFragment.this.binding;
                    Intrinsics.checkNotNull(frMyProfileBinding2);
                    view = frMyProfileBinding2.surveyBanner;
                    i = 8;
                }
                view.setVisibility(i);
                return Unit.INSTANCE;
            }
        }, 3));
        getViewModel().navigationEvents.observe(getViewLifecycleOwner(), new ProfileObserver(this, 1));
        getViewModel().syncing.observe(getViewLifecycleOwner(), new ProfileObserver(this, 2));
        FrMyProfileBinding frMyProfileBinding = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding);
        frMyProfileBinding.btLanguage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Opens the language selection dialog by destination id, with no arguments and
                // default options.
                MyProfileFragment.this.getNavController().navigate(R.id.languageSelectionDialog, null, null);
            }
        });
        MyProfileViewModel viewModel = getViewModel();
        // Launched in the view model's scope, so the load is cancelled with the view model rather
        // than with the view and runs on its own dispatcher. Because it starts on every
        // onViewCreated, recreating the view loads the profile again.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new ProfileLoadAction(viewModel, null));
        FrMyProfileBinding frMyProfileBinding2 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding2);
        // Each of the nine click targets below gets a ProfileClickListener with a distinct index:
        // 3 through 9 here, then 0 through 2.
        frMyProfileBinding2.btGetMoreCoins.setOnClickListener(new ProfileClickListener(this, 3));
        FrMyProfileBinding frMyProfileBinding3 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding3);
        frMyProfileBinding3.btPrivacyPolicy.setOnClickListener(new ProfileClickListener(this, 4));
        FrMyProfileBinding frMyProfileBinding4 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding4);
        frMyProfileBinding4.btTOS.setOnClickListener(new ProfileClickListener(this, 5));
        FrMyProfileBinding frMyProfileBinding5 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding5);
        frMyProfileBinding5.btSubTerms.setOnClickListener(new ProfileClickListener(this, 6));
        FrMyProfileBinding frMyProfileBinding6 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding6);
        frMyProfileBinding6.btSupport.setOnClickListener(new ProfileClickListener(this, 7));
        FrMyProfileBinding frMyProfileBinding7 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding7);
        frMyProfileBinding7.tvSignIn.setOnClickListener(new ProfileClickListener(this, 8));
        FrMyProfileBinding frMyProfileBinding8 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding8);
        frMyProfileBinding8.tvUsername.setOnClickListener(new ProfileClickListener(this, 9));
        FrMyProfileBinding frMyProfileBinding9 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding9);
        frMyProfileBinding9.ivEdit.setOnClickListener(new ProfileClickListener(this, 0));
        FrMyProfileBinding frMyProfileBinding10 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding10);
        // Close and feedback taps go through SurveyBanner's setters, which bind them to its close
        // icon and its container respectively.
        frMyProfileBinding10.surveyBanner.setCloseCallback(new ProfileClickListener(this, 1));
        FrMyProfileBinding frMyProfileBinding11 = this.binding;
        Intrinsics.checkNotNull(frMyProfileBinding11);
        frMyProfileBinding11.surveyBanner.setFeedbackCallback(new ProfileClickListener(this, 2));
    }
}
