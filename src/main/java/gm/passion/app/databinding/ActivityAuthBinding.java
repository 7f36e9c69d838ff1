/*
 * Holds a root view and three child views of the activity_auth layout, with classId deciding which
 * layout type getRoot casts the root to. inflate inflates R.layout.activity_auth and hands it to
 * bind. bind finds authNavHostFragment and pb by id and builds an instance with classId 0, using
 * the root as container too. The three constructors differ in how classId is set: one takes it as
 * an argument, and the others fix it at 0 or 11.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

public final class ActivityAuthBinding implements ViewBinding {
    public final View container;
    /**
     * Selects the cast in getRoot, so it must match the actual class of rootView or getRoot throws
     * ClassCastException.
     */
    public final int classId;
    public final View authNavHostFragment;
    public final View pb;
    public final ViewGroup rootView;

    public ActivityAuthBinding(ViewGroup rootView, View container, View authNavHostFragment, View pb, int i) {
        this.classId = i;
        this.rootView = rootView;
        this.container = container;
        this.authNavHostFragment = authNavHostFragment;
        this.pb = pb;
    }

    public final ConstraintLayout getRootConstraintLayout() {
        return (ConstraintLayout) this.rootView;
    }

    public final LinearLayout getRootLinearLayout() {
        return (LinearLayout) this.rootView;
    }

    @Override
    public final View getRoot() {
        // 0, 11 and any unlisted value give ConstraintLayout; 1, 5, 6, 8 and 9 give LinearLayout;
        // 2, 3, 4, 7 and 10 give FrameLayout.
        switch (this.classId) {
            case 0:
                return getRootConstraintLayout();
            case 1:
                return getRootLinearLayout();
            case 2:
                return getRootFrameLayout();
            case 3:
                return getRootFrameLayout();
            case 4:
                return getRootFrameLayout();
            case 5:
                return getRootLinearLayout();
            case 6:
                return getRootLinearLayout();
            case 7:
                return getRootFrameLayout();
            case 8:
                return getRootLinearLayout();
            case 9:
                return getRootLinearLayout();
            case 10:
                return getRootFrameLayout();
            case 11:
                return getRootConstraintLayout();
            default:
                return getRootConstraintLayout();
        }
    }

    public final FrameLayout getRootFrameLayout() {
        return (FrameLayout) this.rootView;
    }

    /**
     * Used by bind; classId 0 makes getRoot return the root as a ConstraintLayout.
     */
    public ActivityAuthBinding(ConstraintLayout rootView, FragmentContainerView authNavHostFragment, ConstraintLayout container, ProgressBar pb) {
        this.classId = 0;
        this.rootView = rootView;
        this.authNavHostFragment = authNavHostFragment;
        this.container = container;
        this.pb = pb;
    }

    /**
     * classId 11; here authNavHostFragment holds an ImageView and pb holds a TextView, so callers
     * cannot assume the field types of the classId 0 form.
     */
    public ActivityAuthBinding(ConstraintLayout rootView, ImageView authNavHostFragment, TextView pb, ConstraintLayout container) {
        this.classId = 11;
        this.rootView = rootView;
        this.authNavHostFragment = authNavHostFragment;
        this.pb = pb;
        this.container = container;
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root is not added to any view group and its XML
        // layout parameters are not resolved against a parent.
        return bind(inflater.inflate(R.layout.activity_auth, null, false));
    }

    /**
     * Views are looked up in a fixed order, so the exception names the first view that is missing.
     */
    public static ActivityAuthBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.authNavHostFragment;
            FragmentContainerView authNavHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (authNavHostFragment == null) break missingId;
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) break missingId;
            // The root must be a ConstraintLayout or the cast throws ClassCastException; it is
            // passed twice, so container and rootView refer to the same view.
            return new ActivityAuthBinding((ConstraintLayout) rootView, authNavHostFragment,
                    (ConstraintLayout) rootView, pb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
