/*
 * Inflates the fr_sub_unlock_benefits layout and keeps its root FrameLayout plus ten child views,
 * and getRoot returns that root for the ViewBinding contract.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;

public final class FrSubUnlockBenefitsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout btClose;
    public final LinearLayout btUnlock;
    public final ImageView ivUnlockBtn;
    public final TextView textView29;
    public final TextView tvPrivacyPolicy;
    public final TextView tvSubprice;
    public final TextView tvSubscriptionTerms;
    public final TextView tvTos;
    public final TextView tvUnlockBtnBonus;
    public final TextView tvUnlockText;

    public FrSubUnlockBenefitsBinding(FrameLayout rootView, LinearLayout btClose, LinearLayout btUnlock, ImageView ivUnlockBtn, TextView textView29, TextView tvPrivacyPolicy, TextView tvSubprice, TextView tvSubscriptionTerms, TextView tvTos, TextView tvUnlockBtnBonus, TextView tvUnlockText) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btUnlock = btUnlock;
        this.ivUnlockBtn = ivUnlockBtn;
        this.textView29 = textView29;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSubprice = tvSubprice;
        this.tvSubscriptionTerms = tvSubscriptionTerms;
        this.tvTos = tvTos;
        this.tvUnlockBtnBonus = tvUnlockBtnBonus;
        this.tvUnlockText = tvUnlockText;
    }

    public static FrSubUnlockBenefitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that inflate returns the layout root rather than parent; parent
        // must be non-null when attachToParent is true.
        View v = inflater.inflate(R.layout.fr_sub_unlock_benefits, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        // These lookups are unchecked, unlike the bind methods of the settings binding: a missing
        // id leaves its field null instead of throwing. A view of the wrong type still fails the
        // inferred cast with ClassCastException, and the root must be a FrameLayout.
        return new FrSubUnlockBenefitsBinding((FrameLayout) v, v.findViewById(R.id.btClose), v.findViewById(R.id.btUnlock),
                v.findViewById(R.id.ivUnlockBtn), v.findViewById(R.id.textView29), v.findViewById(R.id.tvPrivacyPolicy),
                v.findViewById(R.id.tvSubprice), v.findViewById(R.id.tvSubscriptionTerms), v.findViewById(R.id.tvTos),
                v.findViewById(R.id.tvUnlockBtnBonus), v.findViewById(R.id.tvUnlockText));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
