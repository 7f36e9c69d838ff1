/*
 * Inflates a reward card into itself, shows a hint whose "super gift" words get a size span,
 * passes card clicks to a listener the caller supplies, and shakes the gift image while the reward
 * state is OPEN. Each view reference may be null if the layout lacks its id, so every use is
 * guarded.
 */
package gm.passion.app.ui.rewards.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gm.passion.app.R;
import gm.passion.app.models.DailyRewardState;

import spans.SpanWrapper;
import spans.SpannableBuilder;

import styles.SizeSpan;

public final class DailyRewardExtraView extends ConstraintLayout {
    public ConstraintLayout container;
    public TextView subHintText;
    public ImageView giftButton;

    public DailyRewardExtraView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.layout_daily_reward_extra, this);

        container = findViewById(R.id.container);
        giftButton = findViewById(R.id.btGift);
        subHintText = findViewById(R.id.textViewSubHint);

        String fullText = context.getString(R.string.get_your_super_gift);
        String superGiftWord = context.getString(R.string.super_gift);

        // Highlights the "super gift" part of the hint text
        SpannableBuilder ab = new SpannableBuilder(fullText);
        ab.applySpan(superGiftWord, new SpanWrapper(new SizeSpan(1, 13)));

        if (subHintText != null) {
            subHintText.setText(ab);
        }
    }

    public final void setCallback(OnClickListener clickListener) {
        ConstraintLayout constraintLayout = container;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Each OPEN call loads and starts a new shake animation; any other value, null included since
     * the check uses ==, stops it.
     */
    public final void setRewardState(DailyRewardState rewardState) {
        if (rewardState == DailyRewardState.OPEN) {
            if (giftButton != null) {
                giftButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
            }
        } else {
            if (giftButton != null) {
                giftButton.clearAnimation();
            }
        }
    }
}
