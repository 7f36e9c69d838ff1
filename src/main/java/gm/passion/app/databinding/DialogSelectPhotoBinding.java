/*
 * Inflates dialog_select_photo or wraps an inflated view and finds its take-photo and
 * choose-from-library buttons, holding them with the root LinearLayout. Instances come only from
 * bind, since the constructor is private; bind throws naming the first button it cannot find.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for dialog_select_photo.xml: the views its screen looks up.
 */
public final class DialogSelectPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btTakePhoto;
    @NonNull
    public final TextView btChooseFromLibrary;

    private DialogSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView btTakePhoto, @NonNull TextView btChooseFromLibrary) {
        this.rootView = rootView;
        this.btTakePhoto = btTakePhoto;
        this.btChooseFromLibrary = btChooseFromLibrary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root gets no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout params, attached by hand only when asked; a
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view is named in the exception.
        missingId: {
            // If both buttons are missing, the break comes here with id still R.id.btTakePhoto, so
            // the message names that one.
            id = R.id.btTakePhoto;
            TextView btTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btTakePhoto == null) {
                break missingId;
            }
            id = R.id.btChooseFromLibrary;
            TextView btChooseFromLibrary = ViewBindings.findChildViewById(rootView, id);
            if (btChooseFromLibrary == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogSelectPhotoBinding((LinearLayout) rootView, btTakePhoto, btChooseFromLibrary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
