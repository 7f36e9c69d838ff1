/*
 * Holds a root and five child views for several layout variants, each marked by classId, which
 * getRoot uses to choose which stored view to return and how to cast it. Each constructor either
 * fixes classId at 0, 1, 2, 3, 6, 7 or 8 or takes it as an argument. Views are stored in fields
 * typed View, so one class can hold differently typed widgets. inflate inflates
 * R.layout.fr_search_list, looks up five children by id and builds the classId 0 variant with a
 * FrameLayout root. A classId that does not match the stored views shows up only as a
 * ClassCastException when getRoot runs.
 */
package gm.passion.app.databinding;

import androidx.annotation.NonNull;
import gm.passion.app.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;
import gm.passion.app.ui.views.TagChipGroup;

public final class FrSearchListBinding implements ViewBinding {
    public final View cvErrorModal;
    /**
     * Chooses the branch in getRoot and in getRootConstraintLayout; it is set once per instance.
     */
    public final int classId;
    public final View emptyContainer;
    public final View imageView12;
    public final View rvList;
    public final ViewGroup rootView;
    public final View tvEmpty;

    /**
     * The caller chooses classId. This constructor takes emptyContainer, tvEmpty, rvList in that
     * order, while the FrameLayout constructor with an int takes emptyContainer, rvList, tvEmpty.
     */
    public FrSearchListBinding(ViewGroup rootView, View cvErrorModal, ImageView imageView12, View emptyContainer, TextView tvEmpty, View rvList, int i) {
        this.classId = i;
        this.rootView = rootView;
        this.cvErrorModal = cvErrorModal;
        this.imageView12 = imageView12;
        this.emptyContainer = emptyContainer;
        this.tvEmpty = tvEmpty;
        this.rvList = rvList;
    }

    /**
     * For classId 2 and 7 the constraint root is cvErrorModal, not rootView; every other classId
     * casts rootView.
     */
    public final ConstraintLayout getRootConstraintLayout() {
        int i = this.classId;
        View view = this.cvErrorModal;
        switch (i) {
            case 2:
                return (ConstraintLayout) view;
            case 7:
                return (ConstraintLayout) view;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public final LinearLayout getRootLinearLayout() {
        return (LinearLayout) this.rootView;
    }

    @Override
    public final View getRoot() {
        // 0, 5 and unlisted values give the FrameLayout root; 1, 4, 6, 8 and 10 give the
        // LinearLayout root; 2, 7 and 9 go through getRootConstraintLayout; 3 returns
        // emptyContainer; 11 returns rootView cast to ShimmerFrameLayout.
        switch (this.classId) {
            case 0:
                return getRootFrameLayout();
            case 1:
                return getRootLinearLayout();
            case 2:
                return getRootConstraintLayout();
            case 3:
                // Matches the classId 3 constructor, whose first argument is emptyContainer, so
                // that view rather than rootView is returned as the root.
                return (LinearLayoutCompat) this.emptyContainer;
            case 4:
                return getRootLinearLayout();
            case 5:
                return getRootFrameLayout();
            case 6:
                return getRootLinearLayout();
            case 7:
                return getRootConstraintLayout();
            case 8:
                return getRootLinearLayout();
            case 9:
                return getRootConstraintLayout();
            case 10:
                return getRootLinearLayout();
            case 11:
                return (ShimmerFrameLayout) this.rootView;
            default:
                return getRootFrameLayout();
        }
    }

    public final FrameLayout getRootFrameLayout() {
        return (FrameLayout) this.rootView;
    }

    /**
     * Built by inflate; classId 0 makes getRoot return rootView as a FrameLayout.
     */
    public FrSearchListBinding(FrameLayout rootView, ComposeView cvErrorModal, LinearLayoutCompat emptyContainer, ImageView imageView12, EpoxyRecyclerView rvList, TextView tvEmpty) {
        this.classId = 0;
        this.rootView = rootView;
        this.cvErrorModal = cvErrorModal;
        this.emptyContainer = emptyContainer;
        this.imageView12 = imageView12;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    /**
     * classId 3: emptyContainer and rootView are both LinearLayoutCompat, and getRoot returns
     * emptyContainer.
     */
    public FrSearchListBinding(LinearLayoutCompat emptyContainer, LinearLayoutCompat rootView, LinearLayout cvErrorModal, ImageView imageView12, EpoxyRecyclerView rvList, TextView tvEmpty) {
        this.classId = 3;
        this.emptyContainer = emptyContainer;
        this.rootView = rootView;
        this.cvErrorModal = cvErrorModal;
        this.imageView12 = imageView12;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    /**
     * classId 2: getRoot returns cvErrorModal because getRootConstraintLayout selects it for this
     * id, even though rootView holds a FrameLayout.
     */
    public FrSearchListBinding(ConstraintLayout cvErrorModal, ImageView imageView12, ConstraintLayout emptyContainer, FrameLayout rootView, RecyclerView rvList, TextView tvEmpty) {
        this.classId = 2;
        this.cvErrorModal = cvErrorModal;
        this.imageView12 = imageView12;
        this.emptyContainer = emptyContainer;
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    /**
     * classId 7: as with classId 2, getRoot returns cvErrorModal; emptyContainer holds a
     * TagChipGroup here.
     */
    public FrSearchListBinding(ConstraintLayout cvErrorModal, ImageView imageView12, TagChipGroup emptyContainer, RecyclerView rvList, FrameLayout rootView, TextView tvEmpty) {
        this.classId = 7;
        this.cvErrorModal = cvErrorModal;
        this.imageView12 = imageView12;
        this.emptyContainer = emptyContainer;
        this.rvList = rvList;
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    /**
     * General form for a FrameLayout root with a caller-chosen classId; any classId that getRoot
     * maps to the LinearLayout root fails the cast on this root.
     */
    public FrSearchListBinding(FrameLayout rootView, View cvErrorModal, ImageView imageView12, View emptyContainer, View rvList, View tvEmpty, int i) {
        this.classId = i;
        this.rootView = rootView;
        this.cvErrorModal = cvErrorModal;
        this.imageView12 = imageView12;
        this.emptyContainer = emptyContainer;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    /**
     * classId 8: getRoot returns the LinearLayout root, and rvList may be any View.
     */
    public FrSearchListBinding(LinearLayout rootView, ImageView imageView12, CardView cvErrorModal, LinearLayout emptyContainer, TextView tvEmpty, View rvList) {
        this.classId = 8;
        this.rootView = rootView;
        this.imageView12 = imageView12;
        this.cvErrorModal = cvErrorModal;
        this.emptyContainer = emptyContainer;
        this.tvEmpty = tvEmpty;
        this.rvList = rvList;
    }

    /**
     * classId 6: cvErrorModal holds an EditText and rvList a TextView, so code reading these
     * fields must cast according to the variant.
     */
    public FrSearchListBinding(LinearLayout rootView, EditText cvErrorModal, ViewHeaderCollapsedView emptyContainer, ShapeableImageView imageView12, TextView tvEmpty, TextView rvList) {
        this.classId = 6;
        this.rootView = rootView;
        this.cvErrorModal = cvErrorModal;
        this.emptyContainer = emptyContainer;
        this.imageView12 = imageView12;
        this.tvEmpty = tvEmpty;
        this.rvList = rvList;
    }

    /**
     * classId 1: tvEmpty and cvErrorModal hold TextViews, emptyContainer and imageView12 hold
     * EditTexts, and rvList holds a ViewHeaderCollapsedView.
     */
    public FrSearchListBinding(LinearLayout rootView, TextView tvEmpty, TextView cvErrorModal, EditText emptyContainer, EditText imageView12, ViewHeaderCollapsedView rvList) {
        this.classId = 1;
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
        this.cvErrorModal = cvErrorModal;
        this.emptyContainer = emptyContainer;
        this.imageView12 = imageView12;
        this.rvList = rvList;
    }

    @NonNull
    public static FrSearchListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters, but attach is false and the view is added below
        // only on request, so parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.fr_search_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // id is set before each lookup, so the exception names the first view that is missing.
        missingId: {
            id = R.id.cvErrorModal;
            ComposeView cvErrorModal = ViewBindings.findChildViewById(rootView, id);
            if (cvErrorModal == null) break missingId;
            id = R.id.emptyContainer;
            LinearLayoutCompat emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) break missingId;
            id = R.id.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) break missingId;
            id = R.id.rvList;
            EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) break missingId;
            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) break missingId;
            // rootView is cast to FrameLayout here, matching the classId 0 branch of getRoot; a
            // layout with a different root type throws ClassCastException.
            return new FrSearchListBinding((FrameLayout) rootView, cvErrorModal, emptyContainer, imageView12, rvList, tvEmpty);
        }
        // If attachToParent was true, the root has already been added to parent when this
        // exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
