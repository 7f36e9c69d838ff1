/*
 * Inflates a daily reward tile into itself and lets a caller fill it for one day: setCoinDay picks
 * one or two coin images, setDayText writes the day header and setRewardState styles and enables
 * the action button. The coin setters hide the second image when it has no drawable, so a day with
 * one coin takes up one slot. Clicks are handled only on the action button.
 */
package gm.passion.app.ui.rewards.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.DrawableHelper;

import gm.passion.app.R;
import gm.passion.app.models.DailyRewardState;

import helpers.TextFormatter;

public final class DailyRewardView extends ConstraintLayout {

    public ImageView coinPlacement1;
    public ImageView coinPlacement2;
    public TextView headerText;
    public TextView actionButton;

    public DailyRewardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(getContext(), R.layout.layout_daily_reward, this);

        coinPlacement1 = findViewById(R.id.ivCoinPlacement1);
        coinPlacement2 = findViewById(R.id.ivCoinPlacement2);
        headerText = findViewById(R.id.tvHeader);
        actionButton = findViewById(R.id.btAction);
    }

    /**
     * Days 1 and 2 show one coin and hide the second slot, and days 3 to 6 show two; for example,
     * day 5 gives coin 2 then coin 3. Any other day matches no case and leaves both images as they
     * were.
     */
    public final void setCoinDay(int day) {
        switch (day) {
            case 1:
                setCoinPlacement1(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_1));
                setCoinPlacement2((Drawable) null);
                break;
            case 2:
                setCoinPlacement1(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_2));
                setCoinPlacement2((Drawable) null);
                break;
            case 3:
                setCoinPlacement1(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_2));
                setCoinPlacement2(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_1));
                break;
            case 4:
                setCoinPlacement1(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_2));
                setCoinPlacement2(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_2));
                break;
            case 5:
                setCoinPlacement1(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_2));
                setCoinPlacement2(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_3));
                break;
            case 6:
                setCoinPlacement1(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_3));
                setCoinPlacement2(DrawableHelper.Loader.load(getContext(), R.drawable.ic_coin_3));
                break;
        }
    }

    /**
     * rewardState must not be null, because switching on a null enum throws NullPointerException.
     * OPEN changes only the background, so the enabled flag and text keep what earlier calls set;
     * LOCKED and RECEIVED both disable the button.
     */
    public final void setRewardState(DailyRewardState rewardState) {

        switch (rewardState) {
            case OPEN:
                if (actionButton != null) {
                    actionButton.setBackground(DrawableHelper.Loader.load(getContext(), R.drawable.daily_reward_bt_bg_active));
                }
                break;
            case LOCKED:

                if (actionButton != null) {
                    actionButton.setBackground(DrawableHelper.Loader.load(getContext(), R.drawable.daily_reward_bt_bg_disabled));
                }
                if (actionButton != null) {
                    actionButton.setEnabled(false);
                }

                break;
            case RECEIVED:
                if (actionButton != null) {
                    actionButton.setText(R.string.received);
                }

                if (actionButton != null) {
                    actionButton.setEnabled(false);
                }
                if (actionButton != null) {
                    actionButton.setBackground(DrawableHelper.Loader.load(getContext(), R.drawable.daily_reward_bt_bg_inactive));
                }
                break;
        }
    }

    private final void setCoinPlacement1(Drawable rewardPicture) {
        if (coinPlacement1 != null) {
            coinPlacement1.setImageDrawable(rewardPicture);
        }
    }

    /**
     * A null drawable only hides the view with GONE and leaves its old image in place. A non-null
     * drawable is set and made visible again, so a two-coin day that follows a one-coin day shows
     * the slot again.
     */
    private final void setCoinPlacement2(Drawable rewardPicture) {
        if (rewardPicture != null) {
            if (coinPlacement2 != null) {
                coinPlacement2.setImageDrawable(rewardPicture);
                coinPlacement2.setVisibility(View.VISIBLE);
            }
        } else {
            if (coinPlacement2 != null) {
                coinPlacement2.setVisibility(View.GONE);
            }
        }
    }

    public final void setCallback(OnClickListener clickListener) {
        if (actionButton != null) {
            actionButton.setOnClickListener(clickListener);
        }
    }

    /**
     * The format comes from R.string.day_placeholder, and "DAY %d" is used only when that lookup
     * yields null; the day is passed as the single format argument along with the header view.
     */
    public final void setDayText(int day) {
        if (headerText != null) {
            TextView header = headerText;
            String format = "DAY %d";

            String string;
            if (((Context) header.getContext()) != null) {
                string = ((Context) header.getContext()).getString(R.string.day_placeholder);
                if (string != null) {
                    format = string;
                }
            }

            TextFormatter.setFormattedText(new Object[]{day}, 1, format, "java.lang.String.format(format, *args)", header);
        }

    }
}
