/*
 * Describes a full-width title row for a book: bookmark state, an optional height value, four text
 * fields, two click listeners and a Paris style, all applied to a BpTitleView on bind. The style
 * is applied first and stored in a view tag, so a recycled view that already carries an equal
 * style is not styled again. Binding against a previous model of the same class writes only the
 * changed properties, and re-applies the style only when it differs from that model's. The
 * add-time and bind-time checks compare hashCode, which includes the style.
 */
package gm.passion.app.ui.v2.books.book_preview.views;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;
import com.airbnb.viewmodeladapter.R;

/**
 * Model for {@link BpTitleView}.
 */
public final class BpTitleViewModel_ extends EpoxyModel<BpTitleView> implements GeneratedModel<BpTitleView> {
  /**
   * Built once from BpTitleView.defaultStyle and shared; each new model starts with it, so models
   * that never call styleBuilder compare equal on style.
   */
  public static final Style DEFAULT_PARIS_STYLE = new BpTitleViewStyleApplier.StyleBuilder().add(BpTitleView.defaultStyle).build();

  /**
   * The Boolean and Integer wrappers go to the view setters as they are, so an unset value reaches
   * the view as null.
   */
  public Boolean bookMarkImage_Boolean = null;

  public Integer autoSizeHeight_Integer = null;

  public String bookName_String = null;

  public String bookGenre_String = null;

  public String authorName_String = null;

  public String readsCount_String = null;

  /**
   * Both listener fields count in equals and hashCode only by nullness, so replacing one non-null
   * listener with another leaves the model equal.
   */
  public View.OnClickListener bookMarkCallback_OnClickListener = null;

  public View.OnClickListener authorClickCallback_OnClickListener = null;

  /**
   * Changed only through styleBuilder; it takes part in equals and hashCode but is left out of
   * toString.
   */
  public Style style = DEFAULT_PARIS_STYLE;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind compare against, style included.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BpTitleView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BpTitleView buildView(ViewGroup parent) {
    BpTitleView v = new BpTitleView(parent.getContext());
    // Built in code, so these params give the size: the parent's full width and the content's
    // height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final BpTitleView object) {
    // The check is against the style last stored on the view, not against any model, so a recycled
    // view already styled equally skips the applier.
    if (!java.util.Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      // Styling runs before super.bind and the property setters, so the values those setters write
      // are the last ones set on the view.
      new BpTitleViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(object);
    object.setBookMarkImage(bookMarkImage_Boolean);
    object.setAutoSizeHeight(autoSizeHeight_Integer);
    object.setBookName(bookName_String);
    object.setBookGenre(bookGenre_String);
    object.setAuthorName(authorName_String);
    object.setReadsCount(readsCount_String);
    object.setBookMarkCallback(bookMarkCallback_OnClickListener);
    object.setAuthorClickCallback(authorClickCallback_OnClickListener);
  }

  @Override
  public void bind(final BpTitleView object, EpoxyModel previouslyBoundModel) {
    // A previous model of another class, or null, gives nothing to compare, so the full bind
    // restyles when needed and writes every property.
    if (!(previouslyBoundModel instanceof BpTitleViewModel_)) {
      bind(object);
      return;
    }
    BpTitleViewModel_ that = (BpTitleViewModel_) previouslyBoundModel;
    // Here the check is against the previous model's style rather than the tag, and the tag is
    // still updated so a later full bind sees the style now on the view.
    if (!java.util.Objects.equals(style, that.style)) {
      new BpTitleViewStyleApplier(object).apply(style);
      object.setTag(R.id.epoxy_saved_view_style, style);
    }
    super.bind(object);
    // Each value field is compared null-safely by equals; for example autoSizeHeight 120 after 120
    // skips the setter, while null after 120 calls setAutoSizeHeight with null.
    if (bookMarkImage_Boolean != null ? !bookMarkImage_Boolean.equals(that.bookMarkImage_Boolean) : that.bookMarkImage_Boolean != null) {
      object.setBookMarkImage(bookMarkImage_Boolean);
    }
    if (autoSizeHeight_Integer != null ? !autoSizeHeight_Integer.equals(that.autoSizeHeight_Integer) : that.autoSizeHeight_Integer != null) {
      object.setAutoSizeHeight(autoSizeHeight_Integer);
    }
    if (bookName_String != null ? !bookName_String.equals(that.bookName_String) : that.bookName_String != null) {
      object.setBookName(bookName_String);
    }
    if (bookGenre_String != null ? !bookGenre_String.equals(that.bookGenre_String) : that.bookGenre_String != null) {
      object.setBookGenre(bookGenre_String);
    }
    if (authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null) {
      object.setAuthorName(authorName_String);
    }
    if (readsCount_String != null ? !readsCount_String.equals(that.readsCount_String) : that.readsCount_String != null) {
      object.setReadsCount(readsCount_String);
    }
    // Only a switch between null and non-null reaches the view; a different non-null listener does
    // not call the setter here.
    if ((bookMarkCallback_OnClickListener == null) != (that.bookMarkCallback_OnClickListener == null)) {
      object.setBookMarkCallback(bookMarkCallback_OnClickListener);
    }
    if ((authorClickCallback_OnClickListener == null) != (that.authorClickCallback_OnClickListener == null)) {
      object.setAuthorClickCallback(authorClickCallback_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final BpTitleView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BpTitleView object) {
    super.unbind(object);
    // Clearing both listeners keeps a recycled view from holding this row's click handlers.
    object.setBookMarkCallback(null);
    object.setAuthorClickCallback(null);
  }

  public BpTitleViewModel_ bookMarkImage(Boolean bookMarkImage) {
    // onMutation precedes each assignment so the base class can reject changes to a model already
    // added to a controller.
    onMutation();
    this.bookMarkImage_Boolean = bookMarkImage;
    return this;
  }

  public BpTitleViewModel_ autoSizeHeight(Integer autoSizeHeight) {
    onMutation();
    this.autoSizeHeight_Integer = autoSizeHeight;
    return this;
  }

  public BpTitleViewModel_ bookName(String bookName) {
    onMutation();
    this.bookName_String = bookName;
    return this;
  }

  public BpTitleViewModel_ bookGenre(String bookGenre) {
    onMutation();
    this.bookGenre_String = bookGenre;
    return this;
  }

  public BpTitleViewModel_ authorName(String authorName) {
    onMutation();
    this.authorName_String = authorName;
    return this;
  }

  public BpTitleViewModel_ readsCount(String readsCount) {
    onMutation();
    this.readsCount_String = readsCount;
    return this;
  }

  public BpTitleViewModel_ bookMarkCallback(View.OnClickListener bookMarkCallback) {
    onMutation();
    this.bookMarkCallback_OnClickListener = bookMarkCallback;
    return this;
  }

  public BpTitleViewModel_ authorClickCallback(View.OnClickListener authorClickCallback) {
    onMutation();
    this.authorClickCallback_OnClickListener = authorClickCallback;
    return this;
  }

  public BpTitleViewModel_ styleBuilder(StyleBuilderCallback<BpTitleViewStyleApplier.StyleBuilder> builderCallback) {
    // The builder starts from the default style, so the callback only adds to or overrides it;
    // onMutation runs after the callback, so a callback that throws leaves the model unchanged.
    BpTitleViewStyleApplier.StyleBuilder builder = new BpTitleViewStyleApplier.StyleBuilder();
    builderCallback.buildStyle(builder.add(BpTitleView.defaultStyle));
    onMutation();
    this.style = builder.build();
    return this;
  }

  @Override
  public BpTitleViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BpTitleViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BpTitleViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BpTitleViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BpTitleViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BpTitleViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BpTitleViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView, not a layout resource, so asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the whole grid row; with 3 spans it takes all 3.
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
    if (!(o instanceof BpTitleViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BpTitleViewModel_ that = (BpTitleViewModel_) o;
    if (bookMarkImage_Boolean != null ? !bookMarkImage_Boolean.equals(that.bookMarkImage_Boolean) : that.bookMarkImage_Boolean != null) {
      return false;
    }
    if (autoSizeHeight_Integer != null ? !autoSizeHeight_Integer.equals(that.autoSizeHeight_Integer) : that.autoSizeHeight_Integer != null) {
      return false;
    }
    if (bookName_String != null ? !bookName_String.equals(that.bookName_String) : that.bookName_String != null) {
      return false;
    }
    if (bookGenre_String != null ? !bookGenre_String.equals(that.bookGenre_String) : that.bookGenre_String != null) {
      return false;
    }
    if (authorName_String != null ? !authorName_String.equals(that.authorName_String) : that.authorName_String != null) {
      return false;
    }
    if (readsCount_String != null ? !readsCount_String.equals(that.readsCount_String) : that.readsCount_String != null) {
      return false;
    }
    if ((bookMarkCallback_OnClickListener == null) != (that.bookMarkCallback_OnClickListener == null)) {
      return false;
    }
    if ((authorClickCallback_OnClickListener == null) != (that.authorClickCallback_OnClickListener == null)) {
      return false;
    }
    // The style is compared with its own equals, so two models with the same content but unequal
    // built styles are unequal and cause a rebind.
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Nine terms are folded as 31 * result + part; nulls add 0, set listeners add 1, and all other
    // fields, style included, add their own hashCode.
    result = 31 * result + (bookMarkImage_Boolean != null ? bookMarkImage_Boolean.hashCode() : 0);
    result = 31 * result + (autoSizeHeight_Integer != null ? autoSizeHeight_Integer.hashCode() : 0);
    result = 31 * result + (bookName_String != null ? bookName_String.hashCode() : 0);
    result = 31 * result + (bookGenre_String != null ? bookGenre_String.hashCode() : 0);
    result = 31 * result + (authorName_String != null ? authorName_String.hashCode() : 0);
    result = 31 * result + (readsCount_String != null ? readsCount_String.hashCode() : 0);
    result = 31 * result + (bookMarkCallback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (authorClickCallback_OnClickListener != null ? 1 : 0);
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The printed list omits the style, so two models that differ only in style print the same
    // field values.
    return "BpTitleViewModel_{" + "bookMarkImage_Boolean=" + bookMarkImage_Boolean + ", " + "autoSizeHeight_Integer=" + autoSizeHeight_Integer + ", " + "bookName_String=" + bookName_String + ", " + "bookGenre_String=" + bookGenre_String + ", " + "authorName_String=" + authorName_String + ", " + "readsCount_String=" + readsCount_String + ", " + "bookMarkCallback_OnClickListener=" + bookMarkCallback_OnClickListener + ", " + "authorClickCallback_OnClickListener=" + authorClickCallback_OnClickListener + "}" + super.toString();
  }
}
