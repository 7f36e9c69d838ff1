package gm.passion.app.ui.v2.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel$Padding;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for HorizontalCarousel. The models list is required, and the padding and item-count
 * settings fall back to defaults when they are not assigned.
 */
public final class HorizontalCarouselModel_ extends EpoxyModel implements GeneratedModel {
    // Bits: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4 paddingDp, 5 padding, 6 models.
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
    public List models_List;
    public float numViewsToShowOnScreen_Float = 0.0f;
    /**
     * -1 is the value passed to setPaddingDp when no padding attribute has been assigned.
     */
    public int paddingDp_Int = -1;
    public Carousel$Padding padding_Padding = null;

    @Override
    public void addTo(EpoxyController controller) {
        // setModels must be called before this. If it was not, the model is still added to the
        // controller and then IllegalStateException is thrown.
        controller.addInternal(this);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes_epoxyGeneratedModel.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount) {
        // The model takes the whole span count, so the carousel always fills a full grid row.
        return totalSpanCount;
    }

    @Override
    public void handlePreBind(View view, int position) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void handlePostBind(int position, View view) {
        validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
    }

    @Override
    public int hashCode() {
        // 887503681 is 31^6 and 29791 is 31^3. A count of 0.0f hashes to 0.
        int _result = (super.hashCode() * 887503681) + (numViewsToShowOnScreen_Float != 0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        int _result2 = (_result * 29791) + this.paddingDp_Int;
        int _result3 = (_result2 * 31) + (this.padding_Padding != null ? this.padding_Padding.hashCode() : 0);
        return (_result3 * 31) + (this.models_List != null ? this.models_List.hashCode() : 0);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Epoxy keeps this view's saved state across rebinds.
        return true;
    }

    @Override
    public void bind(View view) {
        bind((HorizontalCarousel) view);
    }

    public void bind(HorizontalCarousel view) {
        // The padding options are exclusive and are checked in this order: res, dp, Padding
        // object, and finally the -1 dp default.
        if (this.assignedAttributes_epoxyGeneratedModel.get(3)) {
            view.setPaddingRes(0);
        } else if (this.assignedAttributes_epoxyGeneratedModel.get(4)) {
            view.setPaddingDp(this.paddingDp_Int);
        } else if (this.assignedAttributes_epoxyGeneratedModel.get(5)) {
            view.setPadding(this.padding_Padding);
        } else {
            view.setPaddingDp(this.paddingDp_Int);
        }
        view.setHasFixedSize(false);
        // The visible count takes precedence over the prefetch count. If neither is assigned, the
        // 0.0f default is applied.
        if (this.assignedAttributes_epoxyGeneratedModel.get(1)) {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.assignedAttributes_epoxyGeneratedModel.get(2)) {
            view.setInitialPrefetchItemCount(0);
        } else {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }
        // The models are set last, after padding and sizing are configured.
        view.setModels(this.models_List);
    }

    @Override
    public void bind(EpoxyModel previousModel, View view) {
        HorizontalCarousel carousel = (HorizontalCarousel) view;
        if (!(previousModel instanceof HorizontalCarouselModel_)) {
            bind(carousel);
            return;
        }
        HorizontalCarouselModel_ that = (HorizontalCarouselModel_) previousModel;
        // When paddingRes is assigned, the diff path leaves the view's padding unchanged.
        if (!this.assignedAttributes_epoxyGeneratedModel.get(3)) {
            if (this.assignedAttributes_epoxyGeneratedModel.get(4)) {
                if (this.paddingDp_Int != that.paddingDp_Int) {
                    carousel.setPaddingDp(this.paddingDp_Int);
                }
            } else if (this.assignedAttributes_epoxyGeneratedModel.get(5)) {
                // The previous model used a different kind of padding, so the padding is applied
                // without comparing values.
                if (!that.assignedAttributes_epoxyGeneratedModel.get(5)) {
                    carousel.setPadding(this.padding_Padding);
                } else if (this.padding_Padding != null) {
                    if (!this.padding_Padding.equals(that.padding_Padding)) {
                        carousel.setPadding(this.padding_Padding);
                    }
                } else if (that.padding_Padding != null) {
                    carousel.setPadding(this.padding_Padding);
                }
            } else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4) || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
                carousel.setPaddingDp(this.paddingDp_Int);
            }
        }
        if (this.assignedAttributes_epoxyGeneratedModel.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }
        } else if (!this.assignedAttributes_epoxyGeneratedModel.get(2) && (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2))) {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }
        // The models are pushed only when the list differs by equals, which includes null versus
        // non-null.
        if (this.models_List != null) {
            if (this.models_List.equals(that.models_List)) {
                return;
            }
        } else if (that.models_List == null) {
            return;
        }
        carousel.setModels(this.models_List);
    }

    @Override
    public void unbind(View view) {
        ((HorizontalCarousel) view).clear();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public void models$2(ArrayList models_List) {
        // Each setter sets its bit and calls onMutation before storing the value, so a change to a
        // model that was already added is reported before any field changes.
        this.assignedAttributes_epoxyGeneratedModel.set(6);
        this.onMutation();
        this.models_List = models_List;
    }

    public void numViewsToShowOnScreen$1(float numViewsToShowOnScreen_Float) {
        // Clearing bit 2 keeps the visible-count and prefetch-count options exclusive.
        this.assignedAttributes_epoxyGeneratedModel.set(1);
        this.assignedAttributes_epoxyGeneratedModel.clear(2);
        this.onMutation();
        this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen_Float;
    }

    public void padding$2(Carousel$Padding padding_Padding) {
        this.assignedAttributes_epoxyGeneratedModel.set(5);
        // The Padding object replaces the res and dp options. Resetting paddingDp to -1 keeps an
        // earlier dp value out of equals and hashCode.
        this.assignedAttributes_epoxyGeneratedModel.clear(3);
        this.assignedAttributes_epoxyGeneratedModel.clear(4);
        this.paddingDp_Int = -1;
        this.onMutation();
        this.padding_Padding = padding_Padding;
    }

    @Override
    public String toString() {
        return "HorizontalCarouselModel_{" + "hasFixedSize_Boolean=" + false + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + 0 + ", paddingRes_Int=" + 0 + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + ", models_List=" + this.models_List + "}" + super.toString();
    }

    @Override
    public View buildView(ViewGroup parent) {
        HorizontalCarousel view = new HorizontalCarousel(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HorizontalCarouselModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HorizontalCarouselModel_ that = (HorizontalCarouselModel_) o;
        // Only stored values are compared, not the assigned bits. Float.compare treats 0.0f and
        // -0.0f as different and treats NaN as equal to itself.
        if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
            return false;
        }
        if (this.paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        if (this.padding_Padding != null) {
            if (!this.padding_Padding.equals(that.padding_Padding)) {
                return false;
            }
        } else if (that.padding_Padding != null) {
            return false;
        }
        if (this.models_List != null) {
            if (!this.models_List.equals(that.models_List)) {
                return false;
            }
        } else if (that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
