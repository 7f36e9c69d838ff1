/*
 * Holds the views of several different layouts in one binding class, with the integer classId
 * recording which layout an instance was built for. Each constructor except the first hard-codes
 * its own classId and fills the same six slots with that layout's views, so a slot's actual view
 * type depends on classId. getRoot switches on classId to choose the slot that holds the root and
 * casts it to that layout's root type, handing off to getLinearLayoutRoot or
 * getConstraintLayoutRoot. The static inflate builds the classId 4 variant from an inflated
 * layout.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import gm.passion.app.R;

public final class FrWebviewBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class the instance stands for.
    public final int classId;
    /**
     * Usually holds the layout's root, but the classId 5 constructor stores a MaterialButton here
     * and keeps the root in frameLayout instead.
     */
    public final View rootView;
    public final View btBack;
    public final View frameLayout;
    public final View tvHeader;
    /**
     * Depending on classId this slot holds a TextView, ImageButton, LinearLayout, RecyclerView or
     * MaterialDivider.
     */
    public final View webview;

    /**
     * Unlike the other constructors, this one takes classId from the caller. getRoot casts
     * rootView to LinearLayoutCompat when classId is 0, so a caller passing 0 must supply a root
     * of that type.
     */
    public FrWebviewBinding(ViewGroup rootView, View btBack, View frameLayout, View tvHeader, View webview, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.btBack = btBack;
        this.frameLayout = frameLayout;
        this.tvHeader = tvHeader;
        this.webview = webview;
    }

    /**
     * Inflates the layout without attaching it to group, then looks up four required children in a
     * fixed order. missingId is advanced before each lookup, so at the first null it names the
     * view that was absent. Example: if the divider and the image are found but the RecyclerView
     * is not, missingId holds R.id.rv_fr_books and the exception message carries that resource's
     * name.
     */
    public static FrWebviewBinding inflate(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(2131558528, group, false);
        int missingId = R.id.divider_fr_books;
        MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(view, R.id.divider_fr_books);
        if (materialDivider != null) {
            missingId = R.id.iv_fr_books;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_fr_books);
            if (imageView != null) {
                missingId = R.id.rv_fr_books;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_fr_books);
                if (recyclerView != null) {
                    missingId = R.id.tv_fr_books_header;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fr_books_header);
                    if (textView != null) {
                        // The five-argument overload with these types is the classId 4
                        // constructor, so the divider lands in frameLayout, the image in btBack,
                        // the list in webview and the header text in tvHeader.
                        return new FrWebviewBinding((LinearLayout) view, materialDivider, imageView, recyclerView, textView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the NullPointerException reports the full
        // resource name of missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch applies the same cast, so the result is rootView as a LinearLayout whatever
     * classId is. The cast throws ClassCastException when the root is another type, as it is in
     * the ConstraintLayout-rooted variants.
     */
    public final LinearLayout getLinearLayoutRoot() {
        int classId = this.classId;
        View rootView = this.rootView;
        switch (classId) {
            case 4:
                return (LinearLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * In classId 9, three ImageButtons fill frameLayout, tvHeader and webview, and an ImageView
     * goes to btBack.
     */
    public FrWebviewBinding(ConstraintLayout rootView, ImageButton frameLayout, ImageButton tvHeader,
            ImageButton webview, ImageView btBack) {
        this.classId = 9;
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.tvHeader = tvHeader;
        this.webview = webview;
        this.btBack = btBack;
    }

    /**
     * As in getLinearLayoutRoot, all branches cast rootView the same way, here to
     * ConstraintLayout. getRoot routes classIds 1 to 3, 8 and above, and unlisted values to it.
     */
    public final ConstraintLayout getConstraintLayoutRoot() {
        int classId = this.classId;
        View rootView = this.rootView;
        switch (classId) {
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 8:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            case 10:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * classId 11 has no case in getRoot, so it falls to the default branch and gets its
     * ConstraintLayout root through getConstraintLayoutRoot.
     */
    public FrWebviewBinding(ConstraintLayout rootView, ImageView btBack, TextView tvHeader, TextView frameLayout,
            TextView webview) {
        this.classId = 11;
        this.rootView = rootView;
        this.btBack = btBack;
        this.tvHeader = tvHeader;
        this.frameLayout = frameLayout;
        this.webview = webview;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Example: classId 5 returns the FrameLayout from frameLayout, because that variant's
        // rootView holds a MaterialButton. classId 6 returns rootView as a LinearLayout through
        // getLinearLayoutRoot.
        switch (classId) {
            case 0:
                return (LinearLayoutCompat) rootView;
            case 1:
                return getConstraintLayoutRoot();
            case 2:
                return getConstraintLayoutRoot();
            case 3:
                return getConstraintLayoutRoot();
            case 4:
                return getLinearLayoutRoot();
            case 5:
                return (FrameLayout) frameLayout;
            case 6:
                return getLinearLayoutRoot();
            case 7:
                return getLinearLayoutRoot();
            case 8:
                return getConstraintLayoutRoot();
            case 9:
                return getConstraintLayoutRoot();
            case 10:
                return getConstraintLayoutRoot();
            default:
                return getConstraintLayoutRoot();
        }
    }

    /**
     * classId 5 is the one variant whose root sits in frameLayout rather than in rootView.
     */
    public FrWebviewBinding(FrameLayout frameLayout, MaterialButton rootView, ImageView btBack, TextView tvHeader,
            TextView webview) {
        this.classId = 5;
        this.frameLayout = frameLayout;
        this.rootView = rootView;
        this.btBack = btBack;
        this.tvHeader = tvHeader;
        this.webview = webview;
    }

    /**
     * In classId 6, webview holds a LinearLayout.
     */
    public FrWebviewBinding(LinearLayout rootView, ImageView btBack, ImageView frameLayout, LinearLayout webview,
            TextView tvHeader) {
        this.classId = 6;
        this.rootView = rootView;
        this.btBack = btBack;
        this.frameLayout = frameLayout;
        this.webview = webview;
        this.tvHeader = tvHeader;
    }

    public FrWebviewBinding(ConstraintLayout rootView, MaterialButton frameLayout, ImageView btBack, TextView tvHeader,
            TextView webview) {
        this.classId = 3;
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.btBack = btBack;
        this.tvHeader = tvHeader;
        this.webview = webview;
    }

    /**
     * This is the classId 4 variant that inflate builds; frameLayout holds a MaterialDivider and
     * webview a RecyclerView.
     */
    public FrWebviewBinding(LinearLayout rootView, MaterialDivider frameLayout, ImageView btBack, RecyclerView webview,
            TextView tvHeader) {
        this.classId = 4;
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.btBack = btBack;
        this.webview = webview;
        this.tvHeader = tvHeader;
    }

    /**
     * In classId 10, webview holds a MaterialDivider and frameLayout a MaterialButton.
     */
    public FrWebviewBinding(ConstraintLayout rootView, MaterialButton frameLayout, MaterialDivider webview,
            ImageView btBack, TextView tvHeader) {
        this.classId = 10;
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.webview = webview;
        this.btBack = btBack;
        this.tvHeader = tvHeader;
    }
}
