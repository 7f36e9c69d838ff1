/*
 * Wraps the book preview layout's views in typed fields. The one inflate method creates the tree,
 * attaches it to the parent if asked, and fills every field with findViewById. Nothing checks the
 * results, so an id missing from the layout leaves its field null, and the problem shows only when
 * that field is used.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;

/**
 * The book page (fragment_book_preview_v2), with the views BookPreviewFragmentV2 and its pieces
 * use: the sections list, the floating header (close, title, read button), the adult-content
 * notice and the error modal.
 */
public final class FragmentBookPreviewV2Binding implements ViewBinding {
    /**
     * The inflated top view, cast to FrameLayout, and what getRoot returns.
     */
    public final FrameLayout rootView;
    public final MaterialButton btnOpenBook;
    public final ComposeView composeAlertView;
    public final ComposeView cvErrorModal;
    public final ImageView ivClose;
    public final EpoxyRecyclerView rvList;
    public final TextView tvTitle;
    public final FrameLayout vgFloatingHeader;

    /**
     * Public, so callers may also build an instance from views they already hold.
     */
    public FragmentBookPreviewV2Binding(FrameLayout rootView, MaterialButton btnOpenBook, ComposeView composeAlertView,
            ComposeView cvErrorModal, ImageView ivClose, EpoxyRecyclerView rvList, TextView tvTitle,
            FrameLayout vgFloatingHeader) {
        this.rootView = rootView;
        this.btnOpenBook = btnOpenBook;
        this.composeAlertView = composeAlertView;
        this.cvErrorModal = cvErrorModal;
        this.ivClose = ivClose;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.vgFloatingHeader = vgFloatingHeader;
    }

    /**
     * There is no bind method or no-parent overload. With attachToParent true, parent must not be
     * null.
     */
    public static FragmentBookPreviewV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_book_preview_v2, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        // The generic findViewById takes its return type from each constructor parameter. A view
        // of the wrong class fails with ClassCastException here, while an absent one passes null
        // through.
        return new FragmentBookPreviewV2Binding((FrameLayout) v, v.findViewById(R.id.btnOpenBook),
                v.findViewById(R.id.composeAlertView), v.findViewById(R.id.cvErrorModal), v.findViewById(R.id.ivClose),
                v.findViewById(R.id.rvList), v.findViewById(R.id.tvTitle), v.findViewById(R.id.vgFloatingHeader));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
