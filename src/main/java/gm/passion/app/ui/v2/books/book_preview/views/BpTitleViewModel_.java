package gm.passion.app.ui.v2.books.book_preview.views;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStyleApplier;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.paris.StyleBuilder;
import com.airbnb.paris.styles.Style;

import java.util.Objects;

import gm.passion.app.R;

/**
 * Model for {@link BpTitleView}.
 */
public final class BpTitleViewModel_ extends EpoxyModel implements GeneratedModel {
  /**
   * Built once when the class loads, from BpTitleView.defaultStyle.
   */
  public static final Style DEFAULT_PARIS_STYLE;
  static {
    StyleBuilder styleBuilder = new BpTitleViewStyleApplier.StyleBuilder();
    styleBuilder.add(BpTitleView.defaultStyle);
    DEFAULT_PARIS_STYLE = styleBuilder.build();
  }
  /**
   * Included in equals and hashCode, so a change of style alone makes two models differ.
   */
  public Style style;
  public Boolean bookMarkImage_Boolean;
  public Integer autoSizeHeight_Integer;
  public String bookName_String;
  public String bookGenre_String;
  public String authorName_String;
  public String readsCount_String;
  public View.OnClickListener bookMarkCallback_OnClickListener;
  public View.OnClickListener authorClickCallback_OnClickListener;

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final View buildView(ViewGroup parent) {
    BpTitleView view_ = new BpTitleView(parent.getContext());
    view_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view_;
  }

  @Override
  public final void bind(View view_) {
    bind((BpTitleView) view_);
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  public final void bind(BpTitleView view_) {
    // The last applied style is kept as a tag on the view, so a reused view that already has this
    // style is not styled again. A null style matches a view with no tag, so nothing is applied
    // then.
    if (!Objects.equals(style, view_.getTag(R.id.epoxy_saved_view_style))) {
      new ViewStyleApplier(view_, 4).apply(style);
      // The tag is written after applying; without it, every bind would style the view again.
      view_.setTag(R.id.epoxy_saved_view_style, style);
    }
    // On a full bind every property is set, whatever the view held before.
    view_.setBookGenre(bookGenre_String);
    view_.setAuthorClickCallback(authorClickCallback_OnClickListener);
    view_.setBookMarkCallback(bookMarkCallback_OnClickListener);
    view_.setReadsCount(readsCount_String);
    view_.setBookName(bookName_String);
    view_.setAutoSizeHeight(autoSizeHeight_Integer);
    view_.setAuthorName(authorName_String);
    view_.setBookMarkImage(bookMarkImage_Boolean);
  }

  @Override
  public final void bind(EpoxyModel previousModel, View view) {
    BpTitleView view_ = (BpTitleView) view;
    if (!(previousModel instanceof BpTitleViewModel_)) {
      bind(view_);
      return;
    }
    BpTitleViewModel_ that = (BpTitleViewModel_) previousModel;
    // Here the style is compared with the previous model's style, not with the view's tag.
    if (!Objects.equals(style, that.style)) {
      new ViewStyleApplier(view_, 4).apply(style);
      view_.setTag(R.id.epoxy_saved_view_style, style);
    }
    if ((bookGenre_String == null) != (that.bookGenre_String == null)
        || (bookGenre_String != null && !this.bookGenre_String.equals(that.bookGenre_String))) {
      view_.setBookGenre(bookGenre_String);
    }
    // Listeners are compared only by whether they are set, in line with equals and hashCode.
    if ((authorClickCallback_OnClickListener == null) != (that.authorClickCallback_OnClickListener == null)) {
      view_.setAuthorClickCallback(authorClickCallback_OnClickListener);
    }
    if ((bookMarkCallback_OnClickListener == null) != (that.bookMarkCallback_OnClickListener == null)) {
      view_.setBookMarkCallback(bookMarkCallback_OnClickListener);
    }
    if ((readsCount_String == null) != (that.readsCount_String == null)
        || (readsCount_String != null && !this.readsCount_String.equals(that.readsCount_String))) {
      view_.setReadsCount(readsCount_String);
    }
    if ((bookName_String == null) != (that.bookName_String == null)
        || (bookName_String != null && !this.bookName_String.equals(that.bookName_String))) {
      view_.setBookName(bookName_String);
    }
    // Boxed values are compared with equals, so distinct but equal Integer or Boolean instances do
    // not cause a re-set.
    if ((autoSizeHeight_Integer == null) != (that.autoSizeHeight_Integer == null)
        || (autoSizeHeight_Integer != null && !this.autoSizeHeight_Integer.equals(that.autoSizeHeight_Integer))) {
      view_.setAutoSizeHeight(autoSizeHeight_Integer);
    }
    if ((authorName_String == null) != (that.authorName_String == null)
        || (authorName_String != null && !this.authorName_String.equals(that.authorName_String))) {
      view_.setAuthorName(authorName_String);
    }
    if ((bookMarkImage_Boolean == null) != (that.bookMarkImage_Boolean == null)
        || (bookMarkImage_Boolean != null && !this.bookMarkImage_Boolean.equals(that.bookMarkImage_Boolean))) {
      view_.setBookMarkImage(bookMarkImage_Boolean);
    }
  }

  @Override
  public final void unbind(View view) {
    BpTitleView view_ = (BpTitleView) view;
    // Only the listeners are cleared; text, sizes and the bookmark image stay until the next bind.
    view_.setBookMarkCallback(null);
    view_.setAuthorClickCallback(null);
  }

  @Override
  public final int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount) {
    return totalSpanCount;
  }

  @Override
  public final void handlePostBind(int position, View object) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed during the bind call.");
  }

  @Override
  public final void handlePreBind(final View object, final int position) {
    validateStateHasNotChangedSinceAdded(position, "The model was changed between being added to the controller and being bound.");
    // The reposted call ends the cycle: once the tag matches the style, this branch is skipped and
    // only the model check runs again.
    if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
      // Apply the style in the background, then repeat the pre-bind check on the view's thread.
      AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
        @Override
        public void run() {
          new ViewStyleApplier(object, 4).apply(style);
          // Must follow apply, so the reposted check sees the style as already applied.
          object.setTag(R.id.epoxy_saved_view_style, style);
          object.post(new Runnable() {
            @Override
            public void run() {
              BpTitleViewModel_.this.handlePreBind(object, position);
            }
          });
        }
      });
    }
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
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
    // Listeners count only by whether they are set, matching bind and hashCode.
    if ((bookMarkCallback_OnClickListener == null) != (that.bookMarkCallback_OnClickListener == null)) {
      return false;
    }
    if ((authorClickCallback_OnClickListener == null) != (that.authorClickCallback_OnClickListener == null)) {
      return false;
    }
    if (style != null ? !style.equals(that.style) : that.style != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 == 31^5
    int _result = super.hashCode() * 28629151 + (bookMarkImage_Boolean != null ? bookMarkImage_Boolean.hashCode() : 0);
    _result = 31 * _result + (autoSizeHeight_Integer != null ? autoSizeHeight_Integer.hashCode() : 0);
    _result = 31 * _result + (bookName_String != null ? bookName_String.hashCode() : 0);
    _result = 31 * _result + (bookGenre_String != null ? bookGenre_String.hashCode() : 0);
    _result = 31 * _result + (authorName_String != null ? authorName_String.hashCode() : 0);
    _result = 31 * _result + (readsCount_String != null ? readsCount_String.hashCode() : 0);
    // Each listener adds 1 or 0 to agree with equals. With every field null except both listeners,
    // the result is super.hashCode() * 31^13 + 992, that is 32 * 31, wrapping on int overflow.
    _result = 31 * _result + (bookMarkCallback_OnClickListener != null ? 1 : 0);
    _result = 31 * _result + (authorClickCallback_OnClickListener != null ? 1 : 0);
    _result = 31 * _result + (style != null ? style.hashCode() : 0);
    return _result;
  }

  @Override
  public final String toString() {
    return "BpTitleViewModel_{"
        + "bookMarkImage_Boolean=" + bookMarkImage_Boolean
        + ", autoSizeHeight_Integer=" + autoSizeHeight_Integer
        + ", bookName_String=" + bookName_String
        + ", bookGenre_String=" + bookGenre_String
        + ", authorName_String=" + authorName_String
        + ", readsCount_String=" + readsCount_String
        + ", bookMarkCallback_OnClickListener=" + bookMarkCallback_OnClickListener
        + ", authorClickCallback_OnClickListener=" + authorClickCallback_OnClickListener
        + ", style=" + style
        + "}"
        + super.toString();
  }

  @Override
  public final int getViewType() {
    return 0;
  }
}
