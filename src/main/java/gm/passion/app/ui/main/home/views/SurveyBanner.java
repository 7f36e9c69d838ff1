/*
 * Dismissible banner that inflates its layout into this ConstraintLayout and exposes two click
 * hooks: one on the close icon and one on the container view. Both setters skip silently when the
 * view they need was not found during inflation.
 */
package gm.passion.app.ui.main.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gm.passion.app.R;

public final class SurveyBanner extends ConstraintLayout {

    public ImageView closeButton;

    public ConstraintLayout container;

    // Bits 2 and 4 of i2 select the default attribute set and default style.
    public SurveyBanner(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
        View.inflate(getContext(), R.layout.layout_survey_banner, this);
        this.closeButton = (ImageView) findViewById(R.id.btClose);
        Button button = (Button) findViewById(R.id.btFeedbackClose);
        this.container = (ConstraintLayout) findViewById(R.id.surveyBannerContainer);
    }

    public final void setCloseCallback(View.OnClickListener onClickListener) {
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * The feedback listener is bound to the container view itself rather than to a separate
     * button.
     */
    public final void setFeedbackCallback(View.OnClickListener onClickListener) {
        ConstraintLayout constraintLayout = this.container;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(onClickListener);
        }
    }

    /**
     * Passes i2=4: attributeSet is kept because bit 2 is clear, and the style argument becomes 0
     * because bit 4 is set.
     */
    public SurveyBanner(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }
}
