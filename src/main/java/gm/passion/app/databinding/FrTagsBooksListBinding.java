package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Two constructors take the same types with frameLayout and rvList swapped. Argument order picks
 * the overload, but both set the same fields, so the result is identical.
 */
public final class FrTagsBooksListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btBack;
    public final FrameLayout frameLayout;
    public final RecyclerView rvList;
    public final TextView tvHeader;

    public FrTagsBooksListBinding(ConstraintLayout rootView, ImageView btBack, FrameLayout frameLayout,
            RecyclerView rvList, TextView tvHeader) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.frameLayout = frameLayout;
        this.rvList = rvList;
        this.tvHeader = tvHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public FrTagsBooksListBinding(ConstraintLayout rootView, ImageView btBack, RecyclerView rvList,
            FrameLayout frameLayout, TextView tvHeader) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.rvList = rvList;
        this.frameLayout = frameLayout;
        this.tvHeader = tvHeader;
    }
}
