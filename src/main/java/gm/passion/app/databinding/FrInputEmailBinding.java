/*
 * Binds the email input screen: a back image, a continue button, a text field and a header.
 * inflate creates the layout without attaching it, checks each id in turn and throws a
 * NullPointerException naming the first one missing. The two constructors take the same five types
 * in different orders. Java picks one from the static argument types, so which parameter holds
 * which view depends on the call.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;

public final class FrInputEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btContinue;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvHeader;

    /**
     * Takes btnBack before btContinue, so a call that passes the ImageView second resolves here.
     */
    public FrInputEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull MaterialButton btContinue, @NonNull EditText etName, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btContinue = btContinue;
        this.etName = etName;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static FrInputEmailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fr_input_email, parent, false);
        int id;
        missingId: {
            id = R.id.btContinue;
            MaterialButton btContinue = ViewBindings.findChildViewById(rootView, id);
            if (btContinue != null) {
                // The back button's id is btn_back, unlike the camelCase of the other ids.
                id = R.id.btn_back;
                ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    id = R.id.etName;
                    EditText etName = ViewBindings.findChildViewById(rootView, id);
                    if (etName != null) {
                        id = R.id.tvHeader;
                        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
                        if (tvHeader != null) {
                            // btContinue, a MaterialButton, is passed second, so overload
                            // resolution selects the constructor that takes MaterialButton before
                            // ImageView.
                            return new FrInputEmailBinding((LinearLayout) rootView, btContinue, btnBack, etName,
                                    tvHeader);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public FrInputEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btContinue,
            @NonNull ImageView btnBack, @NonNull EditText etName, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.btContinue = btContinue;
        this.btnBack = btnBack;
        this.etName = etName;
        this.tvHeader = tvHeader;
    }
}
