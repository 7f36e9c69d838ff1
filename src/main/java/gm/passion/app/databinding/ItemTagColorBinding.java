/*
 * Binds a root ViewGroup and one tag view for several layouts, with the classId passed to the
 * constructor deciding the root's concrete type. getRoot casts the root according to classId: a
 * FrameLayout for 0 and 1, a LinearLayout for 2 and 3, and a ShimmerFrameLayout for any other
 * value.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemTagColorBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class the instance stands for.
    public final int classId;
    public final ViewGroup rootView;
    public final View tvTag;

    /**
     * Does not check that classId matches rootView's actual type; a mismatch only shows up later,
     * as a ClassCastException from getRoot.
     */
    public ItemTagColorBinding(int classId, View tvTag, ViewGroup rootView) {
        this.classId = classId;
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        ViewGroup rootView = this.rootView;
        int classId = this.classId;
        switch (classId) {
            case 0:
                {
                    FrameLayout layout;
                    // Both inner branches apply the same cast, so the returned view depends only
                    // on the outer case. For example, classId 1 falls to the inner default and
                    // still gets rootView as a FrameLayout.
                    switch (classId) {
                        case 0:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 1:
                {
                    FrameLayout layout;
                    switch (classId) {
                        case 0:
                            layout = (FrameLayout) rootView;
                            break;
                        default:
                            layout = (FrameLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 2:
                {
                    LinearLayout layout;
                    // Same pattern for the LinearLayout cases: classId 3 misses inner case 2 but
                    // the default casts it identically.
                    switch (classId) {
                        case 2:
                            layout = (LinearLayout) rootView;
                            break;
                        default:
                            layout = (LinearLayout) rootView;
                            break;
                    }
                    return layout;
                }
            case 3:
                {
                    LinearLayout layout;
                    switch (classId) {
                        case 2:
                            layout = (LinearLayout) rootView;
                            break;
                        default:
                            layout = (LinearLayout) rootView;
                            break;
                    }
                    return layout;
                }
            default:
                // Example: classId 4, or a negative value, lands here and needs rootView to be a
                // ShimmerFrameLayout.
                return (ShimmerFrameLayout) rootView;
        }
    }
}
