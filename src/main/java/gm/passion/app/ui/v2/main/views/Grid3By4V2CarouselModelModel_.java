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
 * The view for this model is Grid3By4V2CarouselModel. The bit set records which setters were
 * called, and bind uses it to choose the padding and sizing branches.
 */
public final class Grid3By4V2CarouselModelModel_ extends EpoxyModel
    implements GeneratedModel {
  // Bits: 1 views on screen, 2 prefetch count, 3 padding res, 4 padding dp, 5 padding, 6 models
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  public int paddingDp_Int = -1;
  public Carousel.Padding padding_Padding = null;
  public List models_List;

  @Override
  public void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);

    // models is required. The check runs after both calls above, so the model is already added
    // when it throws.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    Grid3By4V2CarouselModel v = new Grid3By4V2CarouselModel(parent.getContext());
    // The carousel fills the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(View view) {
    bind((Grid3By4V2CarouselModel) view);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(Grid3By4V2CarouselModel object) {
    // Padding precedence is bit 3, then 4, then 5. With none set, paddingDp_Int keeps its default
    // of -1. Bit 3 always passes resource 0.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(0);
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    // Fixed size is always off, whatever was assigned.
    object.setHasFixedSize(false);
    // Bit 1 and the fallback both show 0 views on screen. Only bit 2 sets a prefetch count of 0
    // instead.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(0.0f);
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(0);
    } else {
      object.setNumViewsToShowOnScreen(0.0f);
    }
    object.setModels(models_List);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(EpoxyModel previousModel, View view) {
    Grid3By4V2CarouselModel object = (Grid3By4V2CarouselModel) view;
    if (!(previousModel instanceof Grid3By4V2CarouselModelModel_)) {
      bind(object);
      return;
    }
    Grid3By4V2CarouselModelModel_ that = (Grid3By4V2CarouselModelModel_) previousModel;
    // With bit 3 set nothing is re-applied, since its resource value is always 0.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
    } else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (this.paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }

    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      // If the previous model took padding from another source, the new padding is set without
      // comparing.
      if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
        if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
          object.setPadding(padding_Padding);
        }
      } else {
        object.setPadding(padding_Padding);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(3)
      || that.assignedAttributes_epoxyGeneratedModel.get(4)
      || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      // This restores the default dp only when the previous model had set padding some other way.
      // If neither did, the view already holds the default.
      object.setPaddingDp(paddingDp_Int);
    }
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      if (Float.compare(0.0f, 0.0f) != 0) {
        object.setNumViewsToShowOnScreen(0.0f);
      }

    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)
      || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setNumViewsToShowOnScreen(0.0f);
    }
    // List.equals compares element by element, so an equal new list does not trigger setModels.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public void unbind(View object) {
    ((Grid3By4V2CarouselModel) object).clear();
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(View object, int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void handlePostBind(int position, View object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public int getSpanSize(int spanCount) {
    return spanCount;
  }

  @Override
  public String toString() {
    // Fixed attributes print as constants because no fields hold them.
    return "Grid3By4V2CarouselModelModel_{"
        + "hasFixedSize_Boolean=false"
        + ", numViewsToShowOnScreen_Float=0.0"
        + ", initialPrefetchItemCount_Int=0"
        + ", paddingRes_Int=0"
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}" + super.toString();
  }

  @Override
  public boolean shouldSaveViewState() {
    // This keeps the carousel's view state, such as its scroll position, when the view is
    // recycled.
    return true;
  }

  @Override
  public int hashCode() {
    // 31^9: the listener slots and constant attributes always hash to zero
    int result = super.hashCode() * -196513505;
    // 31^9 = 26,439,622,160,671 overflows int and wraps to -196,513,505. paddingDp_Int is then
    // added unscaled.
    result = result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Grid3By4V2CarouselModelModel_)) return false;
    if (!super.equals(o)) return false;
    Grid3By4V2CarouselModelModel_ that = (Grid3By4V2CarouselModelModel_) o;
    if (Float.compare(0.0f, 0.0f) != 0) return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) return false;
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) return false;
    return true;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
