package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;

/**
 * The launch screen: a root that shows while the startup pipeline runs; LaunchActivity looks up
 * no views in it.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityLaunchBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_launch, null, false));
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        return new ActivityLaunchBinding((FrameLayout) rootView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
