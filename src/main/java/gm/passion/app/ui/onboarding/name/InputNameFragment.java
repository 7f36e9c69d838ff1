/*
 * Runs the onboarding step where the user types a name. The continue button starts disabled. A
 * TextWatcher enables it whenever the field holds at least one character. The view model's result
 * is observed with two callbacks: a message turns the button back on, and completion asks
 * OnBoardingActivity to open the next step. The view model is lazy and scoped to this fragment's
 * own store, in the same way as the genre screen.
 */
package gm.passion.app.ui.onboarding.name;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import bindings.InputNameBinding;

import gm.passion.app.R;
import gm.passion.app.data.Result;
import gm.passion.app.ui.onboarding.OnBoardingActivity;

import insets.InsetsUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import namescreen.OnboardingInputFragment;

import observers.FlowObserverFactory;

import utils.AnalyticsParams;

public final class InputNameFragment extends OnboardingInputFragment {

    public static final int DEFAULT_STATE;
    /**
     * Lazy, scoped to this fragment's ViewModelStore through InputViewModelStoreProvider. The null
     * factory argument means the default factory builds InputNameViewModel.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Set in onCreateView. The text watcher and callbacks read it again each time they run, so
     * they throw if they fire before a view exists.
     */
    public bindings.InputNameBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    public InputNameFragment() {
        InputFragmentProvider inputFragmentProvider = new InputFragmentProvider(this);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InputNameViewModel.class), new InputViewModelStoreProvider(inputFragmentProvider), null);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fr_onboarding_input_name, container, false);
        // id tracks the view being looked up, so the exception below names the first one missing.
        // For example, a missing etName leaves id at R.id.etName.
        int id = R.id.btContinue;

        MaterialButton materialButton = (MaterialButton) k_2.a(inflate, R.id.btContinue);
        if (materialButton != null) {
            id = R.id.etName;

            EditText editText = (EditText) k_2.a(inflate, R.id.etName);
            if (editText != null) {
                id = R.id.tvHeader;

                TextView textView = (TextView) k_2.a(inflate, R.id.tvHeader);
                if (textView != null) {
                    id = R.id.view;

                    View childView = k_2.a(inflate, R.id.view);
                    if (childView != null) {
                        this.binding = new bindings.InputNameBinding((ConstraintLayout) inflate, materialButton, editText, textView, childView, 1);
                        bindings.InputNameBinding inputNameBinding = this.binding;
                        Intrinsics.checkNotNull(inputNameBinding);
                        ConstraintLayout root = inputNameBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Sets mCalled and records the "sc_onb_input_name" screen.
     */
    @Override
    public void c0() {
        this.mCalled = true;
        getViewModel().screensAnalytics.recordScreen("sc_onb_input_name", AnalyticsParams.create());
    }

    /**
     * Sets mCalled and reports the same screen name through reportScreen.
     */
    @Override
    public void d0() {
        this.mCalled = true;
        getViewModel().screensAnalytics.reportScreen("sc_onb_input_name", AnalyticsParams.create());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        bindings.InputNameBinding inputNameBinding = this.binding;
        Intrinsics.checkNotNull(inputNameBinding);
        // The continue button gets clicks.BackClickListener with this fragment.
        inputNameBinding.btContinue.setOnClickListener(new clicks.BackClickListener(this));

        bindings.InputNameBinding inputNameBinding2 = this.binding;
        Intrinsics.checkNotNull(inputNameBinding2);

        TextView textView = (TextView) inputNameBinding2.tvHeader;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvHeader");

        // TitleInsetsBlock is applied to the header text only.
        InsetsUtils.applyInsetter(textView, TitleInsetsBlock.INSTANCE);

        vh.MutableResultLiveData<Result<Boolean>> result = getViewModel().getResult();

        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

        // Re-enables the continue button when a message comes back
        final class MessageCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The value is cast to String, so any other type throws ClassCastException. The
                // text is not shown here; only the button state changes.
                Intrinsics.checkNotNullParameter((String) o, "it");
                bindings.InputNameBinding currentBinding = InputNameFragment.this.binding;
                Intrinsics.checkNotNull(currentBinding);
                currentBinding.btContinue.setEnabled(true);
                return Unit.INSTANCE;
            }

            public MessageCallback() {
                super(1);
            }
        }

        // Moves the onboarding activity on to its next step
        final class CompletionCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Fragment fragment = InputNameFragment.this;
                // The cast requires the host activity to be OnBoardingActivity. A null activity,
                // when the fragment is detached, skips openNextStep.
                OnBoardingActivity activity = (OnBoardingActivity) fragment.getActivity();
                if (activity != null) {
                    activity.openNextStep();
                }
                return Unit.INSTANCE;
            }

            public CompletionCallback() {
                super(0);
            }
        }
        // A single observer carries both callbacks, the message one first and the completion one
        // second, and is tied to the view lifecycle owner.
        result.observe(lifecycleOwner, FlowObserverFactory.resultObserver(this, false, new MessageCallback(), new CompletionCallback(), 1));

        bindings.InputNameBinding inputNameBinding3 = this.binding;
        Intrinsics.checkNotNull(inputNameBinding3);
        // The button starts disabled; only the watcher below or an incoming message turns it on
        // again.
        inputNameBinding3.btContinue.setEnabled(false);

        bindings.InputNameBinding inputNameBinding4 = this.binding;
        Intrinsics.checkNotNull(inputNameBinding4);

        TextView textView2 = (TextView) inputNameBinding4.etName;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.etName");

        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText;
                InputNameBinding currentBinding = InputNameFragment.this.binding;
                Intrinsics.checkNotNull(currentBinding);
                // Any non-empty text enables the button. For example, "A" has length 1 and enables
                // it, and " " also counts; clearing the field gives length 0 and disables it.
                if (String.valueOf(s).length() > 0) {
                    hasText = true;
                } else {
                    hasText = false;
                }
                currentBinding.btContinue.setEnabled(hasText);
            }

            // The TextWatcher interface requires this method, but only afterTextChanged does
            // anything.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * The first call creates the view model. Later calls return the same instance.
     */
    public final InputNameViewModel getViewModel() {
        return (InputNameViewModel) this.viewModel.getValue();
    }
}
