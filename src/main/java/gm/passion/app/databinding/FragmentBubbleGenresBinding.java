/*
 * Gives typed access to the genre-bubbles onboarding page. inflate builds the layout, attaches it
 * if asked, and looks each child up by id, passing the results straight to the public constructor.
 * No lookup is checked, so an id the layout lacks leaves a null field despite the @NonNull marks.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;

/**
 * The genre bubbles page of onboarding: its title and subtitle, the language button with its
 * flag, the bubbles list and the continue button.
 */
public final class FragmentBubbleGenresBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Declared as plain View, so a caller must cast it for anything beyond View methods.
     */
    @NonNull
    public final View btSelectLanguage;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores each argument as given. Callers with views of their own can use it directly.
     */
    public FragmentBubbleGenresBinding(@NonNull ConstraintLayout rootView, @NonNull View btSelectLanguage,
            @NonNull MaterialButton button, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.btSelectLanguage = btSelectLanguage;
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null when attachToParent is false. When it is true, addView is called on
     * parent.
     */
    @NonNull
    public static FragmentBubbleGenresBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own ConstraintLayout, which the cast below
        // expects.
        View root = inflater.inflate(R.layout.fragment_bubble_genres, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBubbleGenresBinding((ConstraintLayout) root,
                root.findViewById(R.id.btSelectLanguage), root.findViewById(R.id.button),
                root.findViewById(R.id.imageView), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.subtitleView), root.findViewById(R.id.titleView));
    }
}
