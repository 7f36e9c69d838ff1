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
 * Binds a GenreGridV2CarouselModel. Bit 6 of assignedAttributes_epoxyGeneratedModel records that
 * models were set, bits 3 to 5 pick the padding form, bits 1 and 2 the item-count setting.
 */
public final class GenreGridV2CarouselModelModel_ extends EpoxyModel implements GeneratedModel {
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  public int paddingDp_Int = -1;
  public Carousel.Padding padding_Padding = null;
  public List<EpoxyModel<?>> models_List;

  public GenreGridV2CarouselModelModel_() {
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
    // setModels is required: without bit 6 this throws, after the model was already handed to the
    // controller.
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
    GenreGridV2CarouselModel v = new GenreGridV2CarouselModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void handlePreBind(View view, int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void bind(View view) {
    bind((GenreGridV2CarouselModel) view);
  }

  public final void bind(final GenreGridV2CarouselModel object) {
    // Padding forms exclude each other by precedence, bit 3 before 4 before 5; with none set,
    // paddingDp_Int is applied at its default of -1.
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

    // Bit 2 alone sets the prefetch count; bit 1 or no bit sets the views on screen. Both are 0.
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
    final GenreGridV2CarouselModel object = (GenreGridV2CarouselModel) view;
    if (!(previousModel instanceof GenreGridV2CarouselModelModel_)) {
      bind(object);
      return;
    }

    GenreGridV2CarouselModelModel_ that = (GenreGridV2CarouselModelModel_) previousModel;

    // With bit 3 set, padding is never pushed again on a diff bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (assignedAttributes_epoxyGeneratedModel.get(4)) {
        if (paddingDp_Int != that.paddingDp_Int) {
          object.setPaddingDp(paddingDp_Int);
        }
      } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
        // Padding values are compared only when the previous model also used this form; otherwise
        // the view holds another kind of padding and this one is always pushed.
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

    // Lists are compared with equals, so a new list with equal contents skips setModels.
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
   * Clearing drops the child models, so a recycled carousel keeps none of the old items.
   */
  @Override
  public final void unbind(View view) {
    ((GenreGridV2CarouselModel) view).clear();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenreGridV2CarouselModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenreGridV2CarouselModelModel_ that = (GenreGridV2CarouselModelModel_) o;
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
    // Example: with super.hashCode() 0, paddingDp_Int -1 and both references null, (0 - 1) * 31 =
    // -31, then -31 * 31 = -961.
    int result = (super.hashCode() * -196513505 + paddingDp_Int) * 31;
    result = (result + (padding_Padding != null ? padding_Padding.hashCode() : 0)) * 31;
    result += models_List != null ? models_List.hashCode() : 0;
    return result;
  }

  @Override
  public final String toString() {
    return "GenreGridV2CarouselModelModel_{"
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
