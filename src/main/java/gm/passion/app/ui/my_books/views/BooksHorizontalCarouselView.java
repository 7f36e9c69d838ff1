/*
 * Hosts an infinite carousel of top banner items with a page indicator under it. Construction
 * inflates the layout and hooks a PageChangeListener onto the inner ViewPager2. setItems builds
 * the BannerAdapter. setSelectedIndex moves the pager and then calls updateIndicator, which folds
 * pager positions back into the item range. The items field is shared by these methods, so the
 * indicator wrap only takes effect once items have been set.
 */
package gm.passion.app.ui.my_books.views;

import collections.Lists;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import bannercarousel.PageChangeListener;

import gm.passion.app.R;
import gm.passion.app.models.IndexUpdate;
import gm.passion.app.models.TopBannerItem;
import gm.passion.app.ui.views.InfiniteViewPager2;

import java.util.List;

import banners.BannerAdapter;

import listeners.ChangeListener;

import callbacks.BookClickCallback;

import bannercarousel.BannerSelectListener;

public final class BooksHorizontalCarouselView extends FrameLayout {

    public ChangeListener changeCallback;

    public static final int INITIAL_POSITION = 0;
    /**
     * Starts as the shared empty list so the size checks in updateIndicator work before setItems
     * is ever called.
     */
    public List<TopBannerItem> items = Lists.EMPTY_LIST;
    public BookClickCallback clickCallback;
    public InfiniteViewPager2 carousel;
    public PageIndicatorView indicator;

    public BooksHorizontalCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        initializeView(context);
    }

    private void initializeView(Context context) {
        View.inflate(getContext(), R.layout.layout_books_carousel2, this);

        indicator = findViewById(R.id.pageIndicatorView);
        carousel = findViewById(R.id.carousel);
        // Either view may be absent from the inflated layout, so each one is null-checked here and
        // in the later methods.
        if (carousel != null) {
            ViewPager2 pager = carousel.getViewPager2();
            if (pager != null) {
                pager.registerOnPageChangeCallback(new PageChangeListener(this));
            }
        }
    }

    /**
     * A null list is treated as empty. An empty list is stored but leaves the current adapter and
     * indicator count untouched, so earlier banners stay on screen.
     */
    public final void setItems(List<TopBannerItem> items) {
        if (items == null) {
            items = Lists.EMPTY_LIST;
        }
        this.items = items;

        if (!items.isEmpty() && carousel != null) {
            if (indicator != null) {
                indicator.setCount(this.items.size());
            }

            BannerAdapter adapter = new BannerAdapter(getContext(), items, new BannerSelectListener(this));
            // The item count is passed along with the adapter; setSelectedIndex reads it back as
            // carousel.itemCount.
            carousel.setAdapter(adapter, items.size());
        }
    }

    public final void setSelectedIndex(IndexUpdate indexUpdate) {
        if (indexUpdate != null) {
            if (carousel != null) {
                int position = indexUpdate.getPosition();
                boolean animate = indexUpdate.getAnimate();
                ViewPager2 pager = carousel.getViewPager2();
                // The first item is shown from a later loop of the infinite pager
                if (position == 0) {
                    // With 5 items, position 0 jumps to page 15; any other position goes to the
                    // pager unchanged.
                    pager.setCurrentItem(carousel.itemCount * 3 + position, animate);
                } else {
                    pager.setCurrentItem(position, animate);
                }
            }

            // The indicator gets the logical position, not the pager page, and is updated even
            // when the carousel view is missing.
            updateIndicator(indexUpdate.getPosition());
        }
    }

    public final void updateIndicator(Integer position) {
        if (position != null) {
            int selectedPosition = position;
            // Only positions past the last item are wrapped: with 5 items, 7 becomes 2. Positions
            // inside the range pass through, and nothing wraps while items is empty.
            if (position > items.size() - 1 && !items.isEmpty()) {
                selectedPosition = position % items.size();
                if (selectedPosition < 0) {
                    selectedPosition = 0;
                }
            }

            if (indicator != null) {
                indicator.setSelection(selectedPosition);
            }
        }
    }

    public final void setClickCallback(BookClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public final void setOnChangeCallback(ChangeListener listener) {
        this.changeCallback = listener;
    }
}
