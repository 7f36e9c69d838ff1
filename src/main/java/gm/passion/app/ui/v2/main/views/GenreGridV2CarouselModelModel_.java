/*
 * Describes one full-width carousel row in an Epoxy list, backed by a GenreGridV2CarouselModel
 * view. A controller sets properties through the chained setters and then calls addTo; the adapter
 * then calls buildView, handlePreBind, bind, handlePostBind and later unbind. Every setter calls
 * onMutation first, and the pre- and post-bind checks compare the model against its state when it
 * was added, so properties must be set before addTo. The two padding fields exclude each other,
 * and bind applies whichever one was set last. Value-based equals and hashCode let the diff decide
 * whether the row changed, and the two-argument bind then pushes only the changed properties.
 */
package gm.passion.app.ui.v2.main.views;

import android.view.ViewGroup;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import java.util.List;

public final class GenreGridV2CarouselModelModel_ extends EpoxyModel<GenreGridV2CarouselModel> implements GeneratedModel<GenreGridV2CarouselModel> {
  /**
   * Optional hook run after each bind; equals and hashCode count only whether it is set.
   */
  private OnModelBoundListener<GenreGridV2CarouselModelModel_, GenreGridV2CarouselModel> onModelBoundListener_epoxyGeneratedModel;

  public Carousel.Padding padding_Padding = null;

  /**
   * -1 means unset; if neither padding setter is called, bind still passes -1 to setPaddingDp.
   */
  public int paddingDp_Int = -1;

  /**
   * Passed to the view as 0.0f when numViewsToShowOnScreen is never called.
   */
  public float numViewsToShowOnScreen_Float = 0.0f;

  public List<? extends EpoxyModel<?>> models_List = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the validateStateHasNotChangedSinceAdded calls
    // in handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenreGridV2CarouselModel object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GenreGridV2CarouselModel buildView(ViewGroup parent) {
    GenreGridV2CarouselModel v = new GenreGridV2CarouselModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final GenreGridV2CarouselModel object) {
    super.bind(object);
    // The Padding object wins over paddingDp; for example, padding(p) leaves paddingDp_Int at -1
    // and only setPadding(p) runs.
    if (padding_Padding != null) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    object.setModels(models_List);
  }

  @Override
  public void bind(final GenreGridV2CarouselModel object, EpoxyModel previouslyBoundModel) {
    // A previous model of another class gives nothing to diff against, so every property is
    // applied again.
    if (!(previouslyBoundModel instanceof GenreGridV2CarouselModelModel_)) {
      bind(object);
      return;
    }
    GenreGridV2CarouselModelModel_ that = (GenreGridV2CarouselModelModel_) previouslyBoundModel;
    super.bind(object);
    // Padding is reapplied as a unit when either field differs; for example, going from
    // paddingDp(8) to padding(p) changes both fields and makes one setPadding(p) call.
    if (differsPadding(that)) {
      if (padding_Padding != null) {
        object.setPadding(padding_Padding);
      } else {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // List equals compares element by element, so a new list holding equal models skips setModels.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  private boolean differsPadding(GenreGridV2CarouselModelModel_ that) {
    return (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)
        || paddingDp_Int != that.paddingDp_Int;
  }

  @Override
  public void handlePostBind(final GenreGridV2CarouselModel object, int position) {
    // The listener runs after bind, so the view it receives is fully bound; the check that follows
    // also catches model changes made inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GenreGridV2CarouselModel object) {
    super.unbind(object);
    // Cleanup of the nested content is left to the view's clear(), after the base unbind.
    object.clear();
  }

  public GenreGridV2CarouselModelModel_ onBind(OnModelBoundListener<GenreGridV2CarouselModelModel_, GenreGridV2CarouselModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public GenreGridV2CarouselModelModel_ padding(Carousel.Padding padding) {
    onMutation();
    // Reset to -1 so that equals, hashCode and differsPadding depend only on the Padding object.
    this.paddingDp_Int = -1;
    this.padding_Padding = padding;
    return this;
  }

  public GenreGridV2CarouselModelModel_ paddingDp(int paddingDp) {
    onMutation();
    this.padding_Padding = null;
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public GenreGridV2CarouselModelModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public GenreGridV2CarouselModelModel_ models(List<? extends EpoxyModel<?>> models) {
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public GenreGridV2CarouselModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenreGridV2CarouselModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenreGridV2CarouselModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenreGridV2CarouselModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenreGridV2CarouselModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenreGridV2CarouselModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenreGridV2CarouselModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // Views come from buildView, not from an inflated layout, so asking for a layout id is an
    // error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so the row fills the full width of a grid whatever its position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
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
    // Only the presence of a listener counts, so replacing one non-null listener with another
    // leaves the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + paddingDp_Int;
    // +0.0f hashes to 0, while -0.0f and NaN go through floatToIntBits, which matches
    // Float.compare in equals.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out, and the base class string follows the closing brace.
    return "GenreGridV2CarouselModelModel_{" + "padding_Padding=" + padding_Padding + ", " + "paddingDp_Int=" + paddingDp_Int + ", " + "numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float + ", " + "models_List=" + models_List + "}" + super.toString();
  }
}
