/*
 * Epoxy model that builds a BpAuthorHeader in code and feeds it an author name and an image
 * string. Chained setters record values after calling onMutation, bind pushes both into the view,
 * and the two-argument bind compares against the previously bound model so that only changed
 * fields are set. The pre- and post-bind hooks check that the model was not altered after being
 * added to a controller, and equals and hashCode cover both fields so Epoxy's diffing can tell
 * models apart.
 */
package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class BpAuthorHeaderModel_ extends EpoxyModel<BpAuthorHeader> implements GeneratedModel<BpAuthorHeader> {
  /**
   * Both fields start as null, and a field that is never set is passed to the view as null.
   */
  public String authorName_String = null;

  public String image_String = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so that handlePreBind and handlePostBind can detect
    // later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpAuthorHeader object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BpAuthorHeader buildView(ViewGroup parent) {
    BpAuthorHeader v = new BpAuthorHeader(parent.getContext());
    // Width fills the parent and height wraps the content; MarginLayoutParams lets margins be
    // applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BpAuthorHeader object) {
    super.bind(object);
    object.setAuthorName(authorName_String);
    object.setImage(image_String);
  }

  @Override
  public void bind(final BpAuthorHeader object, EpoxyModel previouslyBoundModel) {
    // A previous model of another type gives nothing to compare, so the full bind runs instead.
    if (!(previouslyBoundModel instanceof BpAuthorHeaderModel_)) {
      bind(object);
      return;
    }
    BpAuthorHeaderModel_ that = (BpAuthorHeaderModel_) previouslyBoundModel;
    super.bind(object);
    // Null-safe comparison: the setter runs when exactly one value is null or both are non-null
    // and unequal, so "A" followed by "A" skips the call while null followed by "A" makes it.
    if (authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null) {
      object.setAuthorName(authorName_String);
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      object.setImage(image_String);
    }
  }

  @Override
  public void handlePostBind(final BpAuthorHeader object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BpAuthorHeader object) {
    super.unbind(object);
  }

  public BpAuthorHeaderModel_ authorName(String authorName) {
    // onMutation lets Epoxy reject a change made after the model was added to a controller, so
    // values must be set before addTo.
    onMutation();
    this.authorName_String = authorName;
    return this;
  }

  public BpAuthorHeaderModel_ image(String image) {
    onMutation();
    this.image_String = image;
    return this;
  }

  @Override
  public BpAuthorHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BpAuthorHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BpAuthorHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BpAuthorHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BpAuthorHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BpAuthorHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BpAuthorHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view is built in buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; in a 3-span grid this returns 3.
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
    if (!(o instanceof BpAuthorHeaderModel_)) {
      return false;
    }
    // super.equals brings in the base model's state, such as its id, before the two fields are
    // compared.
    if (!super.equals(o)) {
      return false;
    }
    BpAuthorHeaderModel_ that = (BpAuthorHeaderModel_) o;
    if (authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null) {
      return false;
    }
    if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null field adds 0, so with both fields null the result is 961 times the base hash.
    result = 31 * result + (authorName_String != null ? authorName_String.hashCode() : 0);
    result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BpAuthorHeaderModel_{" + "authorName_String=" + authorName_String + ", " + "image_String=" + image_String + "}" + super.toString();
  }
}
