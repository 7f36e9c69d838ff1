/*
 * Binds the config main layout to typed fields: seven EditText inputs and five MaterialButtons
 * under a ScrollView root. The inflate methods create the view tree and pass it to bind. bind
 * looks the twelve children up one at a time, in the order they are declared, and stops at the
 * first one absent. The constructor is private and reached only after every lookup succeeds, so
 * each field of a returned instance is set.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import gm.passion.app.R;

/**
 * Binding for fragment_config_main.xml: the views its screen looks up.
 */
public final class FragmentConfigMainBinding implements ViewBinding {
    /**
     * The top view of the layout, cast from the view bind gets. getRoot returns it.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * The seven text inputs come first in the constructor and in bind's lookup order, ahead of the
     * buttons.
     */
    @NonNull
    public final EditText etCampaign;
    @NonNull
    public final EditText etAdSet;
    @NonNull
    public final EditText etAdName;
    @NonNull
    public final EditText etMediaSource;
    @NonNull
    public final EditText etBaseUrl;
    @NonNull
    public final EditText etGqlBaseUrl;
    @NonNull
    public final EditText etMarketingState;
    /**
     * The five buttons follow the inputs. Adding a view means adding a field, a constructor
     * parameter and a lookup step in bind.
     */
    @NonNull
    public final MaterialButton btCopyFcmToken;
    @NonNull
    public final MaterialButton btCopyFirebaseId;
    @NonNull
    public final MaterialButton btResetProfile;
    @NonNull
    public final MaterialButton btRemoteConfigs;
    @NonNull
    public final MaterialButton btSaveAndRestart;

    /**
     * Parameter order must match the argument order in bind's final call. Since all seven inputs
     * share a type, a swap there would compile and silently bind the wrong inputs.
     */
    private FragmentConfigMainBinding(@NonNull ScrollView rootView, @NonNull EditText etCampaign, @NonNull EditText etAdSet, @NonNull EditText etAdName, @NonNull EditText etMediaSource, @NonNull EditText etBaseUrl, @NonNull EditText etGqlBaseUrl, @NonNull EditText etMarketingState, @NonNull MaterialButton btCopyFcmToken, @NonNull MaterialButton btCopyFirebaseId, @NonNull MaterialButton btResetProfile, @NonNull MaterialButton btRemoteConfigs, @NonNull MaterialButton btSaveAndRestart) {
        this.rootView = rootView;
        this.etCampaign = etCampaign;
        this.etAdSet = etAdSet;
        this.etAdName = etAdName;
        this.etMediaSource = etMediaSource;
        this.etBaseUrl = etBaseUrl;
        this.etGqlBaseUrl = etGqlBaseUrl;
        this.etMarketingState = etMarketingState;
        this.btCopyFcmToken = btCopyFcmToken;
        this.btCopyFirebaseId = btCopyFirebaseId;
        this.btResetProfile = btResetProfile;
        this.btRemoteConfigs = btRemoteConfigs;
        this.btSaveAndRestart = btSaveAndRestart;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentConfigMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that root is the ScrollView itself and not the parent, keeping
        // bind's cast valid.
        View root = inflater.inflate(R.layout.fragment_config_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigMainBinding bind(@NonNull View rootView) {
        // After the block exits early, this holds the id of the first view not found.
        int id;
        // The first missing view is named in the exception.
        missingId: {
            // Lookups run in a fixed order. If etMediaSource is missing, the three inputs before
            // it are found, the block is left with id at R.id.etMediaSource, and the eight later
            // views are never looked up.
            id = R.id.etCampaign;
            EditText etCampaign = ViewBindings.findChildViewById(rootView, id);
            if (etCampaign == null) {
                break missingId;
            }
            id = R.id.etAdSet;
            EditText etAdSet = ViewBindings.findChildViewById(rootView, id);
            if (etAdSet == null) {
                break missingId;
            }
            id = R.id.etAdName;
            EditText etAdName = ViewBindings.findChildViewById(rootView, id);
            if (etAdName == null) {
                break missingId;
            }
            id = R.id.etMediaSource;
            EditText etMediaSource = ViewBindings.findChildViewById(rootView, id);
            if (etMediaSource == null) {
                break missingId;
            }
            id = R.id.etBaseUrl;
            EditText etBaseUrl = ViewBindings.findChildViewById(rootView, id);
            if (etBaseUrl == null) {
                break missingId;
            }
            id = R.id.etGqlBaseUrl;
            EditText etGqlBaseUrl = ViewBindings.findChildViewById(rootView, id);
            if (etGqlBaseUrl == null) {
                break missingId;
            }
            id = R.id.etMarketingState;
            EditText etMarketingState = ViewBindings.findChildViewById(rootView, id);
            if (etMarketingState == null) {
                break missingId;
            }
            // The button lookups run only once all seven inputs have been found.
            id = R.id.btCopyFcmToken;
            MaterialButton btCopyFcmToken = ViewBindings.findChildViewById(rootView, id);
            if (btCopyFcmToken == null) {
                break missingId;
            }
            id = R.id.btCopyFirebaseId;
            MaterialButton btCopyFirebaseId = ViewBindings.findChildViewById(rootView, id);
            if (btCopyFirebaseId == null) {
                break missingId;
            }
            id = R.id.btResetProfile;
            MaterialButton btResetProfile = ViewBindings.findChildViewById(rootView, id);
            if (btResetProfile == null) {
                break missingId;
            }
            id = R.id.btRemoteConfigs;
            MaterialButton btRemoteConfigs = ViewBindings.findChildViewById(rootView, id);
            if (btRemoteConfigs == null) {
                break missingId;
            }
            id = R.id.btSaveAndRestart;
            MaterialButton btSaveAndRestart = ViewBindings.findChildViewById(rootView, id);
            if (btSaveAndRestart == null) {
                break missingId;
            }
            // Reached only when all twelve lookups return views. A root other than a ScrollView
            // throws ClassCastException here.
            return new FragmentConfigMainBinding((ScrollView) rootView, etCampaign, etAdSet, etAdName, etMediaSource, etBaseUrl, etGqlBaseUrl, etMarketingState, btCopyFcmToken, btCopyFirebaseId, btResetProfile, btRemoteConfigs, btSaveAndRestart);
        }
        // Turns the numeric id into its full resource name so the thrown message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
