/*
 * Book tile view that shows a cover image and a title and forwards taps on its container to a
 * listener. The three child-view fields start null and are only read here, so every setter does
 * nothing until they are assigned.
 */
package gm.passion.app.ui.read.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import gm.passion.app.R;
import gm.passion.app.models.InAppTheme;

import io.sentry.DateUtils;

public final class FixedBookView extends LinearLayout{
        public LinearLayout bookContainer;
        public ImageView ivBook;
        public TextView tvBookTitle;

    public FixedBookView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

      public final void setCallback(@Nullable View.OnClickListener callback){
            // A null listener clears any earlier click handler; if the container is unset, the
            // call is ignored.
            if(bookContainer!=null){
                bookContainer.setOnClickListener(callback);
            }
        }


    public final void setHeaderSubText(@Nullable CharSequence charSequence) {
        if (tvBookTitle != null) {
            tvBookTitle.setText(charSequence);
        }
    }

    public final void setImage(@Nullable String coverImageUrl) {
        if (ivBook != null) {
            // Stays 0 when there is no context or no resources; otherwise it is the 15dp dimension
            // in pixels, truncated toward zero.
            int imageSize = 0;
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    imageSize = (int) resources.getDimension(R.dimen.dimen_15dp);
                }
            }
            DateUtils.loadImage(ivBook, coverImageUrl, imageSize);
        }
    }

    public final void setTheme(@Nullable InAppTheme inAppTheme) {
        // Only DARK picks light ivory; null and every other theme get dark gray.
        if (InAppTheme.DARK == inAppTheme) {
            if (this.tvBookTitle != null) {
                this.tvBookTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_light_ivory));
            }

        } else {
            if (tvBookTitle != null) {
                tvBookTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_dark_gray_2));
            }

        }
    }
    }
