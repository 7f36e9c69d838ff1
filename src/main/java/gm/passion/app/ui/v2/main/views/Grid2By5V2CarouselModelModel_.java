package gm.passion.app.ui.v2.main.views;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

/**
 * Binds a Grid2By5V2CarouselModel. Bit 6 marks models as set; bits 3 to 5 and bits 1 and 2 select
 * the padding and count settings.
 */
public final class Grid2By5V2CarouselModelModel_ extends EpoxyModel implements GeneratedModel {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  public int paddingDp_Int = -1;
  public Carousel.Padding padding_Padding = null;
  public List<EpoxyModel<?>> models_List;

  public Grid2By5V2CarouselModelModel_() {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
    // A model whose models were never set (bit 6 clear) throws, after addInternal has already run.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    Grid2By5V2CarouselModel v = new Grid2By5V2CarouselModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void handlePreBind(View view, int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void bind(View view) {
    bind((Grid2By5V2CarouselModel) view);
  }

  public final void bind(final Grid2By5V2CarouselModel object) {
    // Precedence is bit 3, then 4, then 5; if none is set the dp padding is applied, -1 unless
    // assigned.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(0);
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }

    object.setHasFixedSize(false);

    // Only bit 2 selects the prefetch count; otherwise the on-screen view count is set. Both
    // receive 0.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(0F);
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(0);
    } else {
      object.setNumViewsToShowOnScreen(0F);
    }

    object.setModels(models_List);
  }

  // Only pushes the attributes that differ from the previously bound model.
  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    final Grid2By5V2CarouselModel object = (Grid2By5V2CarouselModel) view;
    if (!(previousModel instanceof Grid2By5V2CarouselModelModel_)) {
      bind(object);
      return;
    }

    Grid2By5V2CarouselModelModel_ that = (Grid2By5V2CarouselModelModel_) previousModel;

    // Bit 3 set means the padding resource form, which is not re-applied on a diff bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (assignedAttributes_epoxyGeneratedModel.get(4)) {
        if (paddingDp_Int != that.paddingDp_Int) {
          object.setPaddingDp(paddingDp_Int);
        }
      } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
        // Padding objects are compared only if the previous model used the same form; if it used
        // another, the view must receive this one.
        if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
          if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
            object.setPadding(padding_Padding);
          }
        } else {
          object.setPadding(padding_Padding);
        }
      } else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4) || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
        object.setPaddingDp(paddingDp_Int);
      }
    }

    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (Float.compare(0F, 0F) != 0) {
        object.setNumViewsToShowOnScreen(0F);
      }
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setNumViewsToShowOnScreen(0F);
    }

    // A distinct list with equal contents does not trigger setModels.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public final void handlePostBind(int position, View view) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    return totalSpanCount;
  }

  @Override
  public final boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Clearing removes the child models so the recycled carousel shows none of them.
   */
  @Override
  public final void unbind(View view) {
    ((Grid2By5V2CarouselModel) view).clear();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Grid2By5V2CarouselModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    Grid2By5V2CarouselModelModel_ that = (Grid2By5V2CarouselModelModel_) o;
    if (Float.compare(0F, 0F) != 0) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: super.hashCode() 0, paddingDp_Int -1, null padding and list give (0 - 1) * 31 =
    // -31, then -31 * 31 = -961.
    int result = (super.hashCode() * -196513505 + paddingDp_Int) * 31;
    result = (result + (padding_Padding != null ? padding_Padding.hashCode() : 0)) * 31;
    result += models_List != null ? models_List.hashCode() : 0;
    return result;
  }

  @Override
  public final String toString() {
    return "Grid2By5V2CarouselModelModel_{"
        + "hasFixedSize_Boolean=" + false
        + ", numViewsToShowOnScreen_Float=" + 0F
        + ", initialPrefetchItemCount_Int=" + 0
        + ", paddingRes_Int=" + 0
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }
}
