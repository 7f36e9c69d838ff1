/*
 * Holds typed references to the 50 child views of fr_read_chapter plus its ConstraintLayout root.
 * inflate inflates the layout without attaching, adds it to parent when asked, and passes the root
 * to bind. bind looks up every ID from one array in order and stops with a NullPointerException
 * naming the first ID it cannot find. It then casts each found view by its array index and passes
 * it to the constructor, which only stores it. Two entries are wrapped in their own binding
 * classes rather than stored as views, so their children are reached through those objects.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FrReadChapterBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to ConstraintLayout, and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView btFont1;

  @NonNull
  public final TextView btFont2;

  @NonNull
  public final TextView btFont3;

  @NonNull
  public final FrameLayout btLike;

  @NonNull
  public final MaterialButton btListen;

  @NonNull
  public final MaterialButton btNextEpisode;

  @NonNull
  public final MaterialButton btNextSeriesBook;

  @NonNull
  public final ImageView btReport;

  @NonNull
  public final ImageView btShare;

  @NonNull
  public final TextView btTheme1;

  @NonNull
  public final TextView btTheme2;

  @NonNull
  public final TextView btTheme3;

  @NonNull
  public final LinearLayout containerLanguageSettings;

  @NonNull
  public final LinearLayout containerSettings;

  @NonNull
  public final ComposeView cvBottomSheet;

  @NonNull
  public final ComposeView cvErrorModal;

  @NonNull
  public final ImageView dotFont1;

  @NonNull
  public final ImageView dotFont2;

  @NonNull
  public final ImageView dotFont3;

  @NonNull
  public final FrameLayout endBookContainer;

  @NonNull
  public final View fontSeparatorLine;

  @NonNull
  public final LinearLayout fontSliderContainer;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivHigherFont;

  @NonNull
  public final ImageView ivLangIcon;

  @NonNull
  public final ImageView ivLowerFont;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivReadingSettings;

  /**
   * Built by LayoutNextBookFullscreenBinding.bind from the view found for R.id.nextBookFullscreen,
   * so that nested layout's children are reached through this object, not as fields here.
   */
  @NonNull
  public final LayoutNextBookFullscreenBinding nextBookFullscreen;

  @NonNull
  public final FrameLayout paywallOverlayContainer;

  @NonNull
  public final ProgressBar pb;

  /**
   * Built with ReadChapterPlaceholderBinding.bindShimmer on the view found for
   * R.id.readChapterPlaceholder, not with a plain bind.
   */
  @NonNull
  public final ReadChapterPlaceholderBinding readChapterPlaceholder;

  @NonNull
  public final FrameLayout readChapterPlaceholderContainer;

  @NonNull
  public final ConstraintLayout readContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout scrollViewChild;

  @NonNull
  public final Slider sliderFontSize;

  @NonNull
  public final FrameLayout snackBarTopContainer;

  @NonNull
  public final FrameLayout snackbarTopContainer;

  @NonNull
  public final SwitchMaterial switchAutoUnlock;

  @NonNull
  public final TextView tvAdsBannerText;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLangText;

  @NonNull
  public final TextView tvSnackBarText;

  @NonNull
  public final LinearLayout vgAdsBanner;

  /**
   * Only stores its arguments; all lookup, null checking and casting happen in bind. bind's
   * argument order must follow this parameter list exactly.
   */
  public FrReadChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView btBack, @NonNull TextView btFont1,
      @NonNull TextView btFont2, @NonNull TextView btFont3, @NonNull FrameLayout btLike,
      @NonNull MaterialButton btListen, @NonNull MaterialButton btNextEpisode,
      @NonNull MaterialButton btNextSeriesBook, @NonNull ImageView btReport,
      @NonNull ImageView btShare, @NonNull TextView btTheme1, @NonNull TextView btTheme2,
      @NonNull TextView btTheme3, @NonNull LinearLayout containerLanguageSettings,
      @NonNull LinearLayout containerSettings, @NonNull ComposeView cvBottomSheet,
      @NonNull ComposeView cvErrorModal, @NonNull ImageView dotFont1, @NonNull ImageView dotFont2,
      @NonNull ImageView dotFont3, @NonNull FrameLayout endBookContainer,
      @NonNull View fontSeparatorLine, @NonNull LinearLayout fontSliderContainer,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView ivHigherFont,
      @NonNull ImageView ivLangIcon, @NonNull ImageView ivLowerFont, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrev, @NonNull ImageView ivReadingSettings,
      @NonNull LayoutNextBookFullscreenBinding nextBookFullscreen, @NonNull FrameLayout paywallOverlayContainer,
      @NonNull ProgressBar pb, @NonNull ReadChapterPlaceholderBinding readChapterPlaceholder,
      @NonNull FrameLayout readChapterPlaceholderContainer, @NonNull ConstraintLayout readContainer,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout scrollViewChild,
      @NonNull Slider sliderFontSize, @NonNull FrameLayout snackBarTopContainer,
      @NonNull FrameLayout snackbarTopContainer, @NonNull SwitchMaterial switchAutoUnlock,
      @NonNull TextView tvAdsBannerText, @NonNull TextView tvChapter, @NonNull TextView tvHeader,
      @NonNull TextView tvLangText, @NonNull TextView tvSnackBarText,
      @NonNull LinearLayout vgAdsBanner) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btBack = btBack;
    this.btFont1 = btFont1;
    this.btFont2 = btFont2;
    this.btFont3 = btFont3;
    this.btLike = btLike;
    this.btListen = btListen;
    this.btNextEpisode = btNextEpisode;
    this.btNextSeriesBook = btNextSeriesBook;
    this.btReport = btReport;
    this.btShare = btShare;
    this.btTheme1 = btTheme1;
    this.btTheme2 = btTheme2;
    this.btTheme3 = btTheme3;
    this.containerLanguageSettings = containerLanguageSettings;
    this.containerSettings = containerSettings;
    this.cvBottomSheet = cvBottomSheet;
    this.cvErrorModal = cvErrorModal;
    this.dotFont1 = dotFont1;
    this.dotFont2 = dotFont2;
    this.dotFont3 = dotFont3;
    this.endBookContainer = endBookContainer;
    this.fontSeparatorLine = fontSeparatorLine;
    this.fontSliderContainer = fontSliderContainer;
    this.frameLayout = frameLayout;
    this.ivHigherFont = ivHigherFont;
    this.ivLangIcon = ivLangIcon;
    this.ivLowerFont = ivLowerFont;
    this.ivMenu = ivMenu;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivReadingSettings = ivReadingSettings;
    this.nextBookFullscreen = nextBookFullscreen;
    this.paywallOverlayContainer = paywallOverlayContainer;
    this.pb = pb;
    this.readChapterPlaceholder = readChapterPlaceholder;
    this.readChapterPlaceholderContainer = readChapterPlaceholderContainer;
    this.readContainer = readContainer;
    this.scrollView = scrollView;
    this.scrollViewChild = scrollViewChild;
    this.sliderFontSize = sliderFontSize;
    this.snackBarTopContainer = snackBarTopContainer;
    this.snackbarTopContainer = snackbarTopContainer;
    this.switchAutoUnlock = switchAutoUnlock;
    this.tvAdsBannerText = tvAdsBannerText;
    this.tvChapter = tvChapter;
    this.tvHeader = tvHeader;
    this.tvLangText = tvLangText;
    this.tvSnackBarText = tvSnackBarText;
    this.vgAdsBanner = vgAdsBanner;
  }


  /**
   * Inflates fr_read_chapter.xml, the reading screen.
   */
  public static FrReadChapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with parent but false gives the root layout params generated by parent while
      // leaving it detached. It is added below only when asked.
      View root = inflater.inflate(R.layout.fr_read_chapter, parent, false);
      if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
      }
      return bind(root);
  }

  public static FrReadChapterBinding bind(View rootView) {
      // The array order is the contract with the constructor call below: entry i becomes views[i]
      // and is cast to the type of the constructor parameter that follows rootView at that
      // position. For example, ids[32] is R.id.nextBookFullscreen, and views[32] goes to
      // LayoutNextBookFullscreenBinding.bind. Inserting an ID shifts every later index, so every
      // later cast must shift too.
      int[] ids = {R.id.bottomMenu, R.id.btBack, R.id.btFont1, R.id.btFont2, R.id.btFont3, R.id.btLike, R.id.btListen, R.id.btNextEpisode, R.id.btNextSeriesBook, R.id.btReport, R.id.btShare, R.id.btTheme1, R.id.btTheme2, R.id.btTheme3, R.id.containerLanguageSettings, R.id.containerSettings, R.id.cvBottomSheet, R.id.cvErrorModal, R.id.dotFont1, R.id.dotFont2, R.id.dotFont3, R.id.endBookContainer, R.id.fontSeparatorLine, R.id.fontSliderContainer, R.id.frameLayout, R.id.ivHigherFont, R.id.ivLangIcon, R.id.ivLowerFont, R.id.ivMenu, R.id.ivNext, R.id.ivPrev, R.id.ivReadingSettings, R.id.nextBookFullscreen, R.id.paywallOverlayContainer, R.id.pb, R.id.readChapterPlaceholder, R.id.readChapterPlaceholderContainer, R.id.readContainer, R.id.scrollView, R.id.scrollViewChild, R.id.sliderFontSize, R.id.snackBarTopContainer, R.id.snackbarTopContainer, R.id.switchAutoUnlock, R.id.tvAdsBannerText, R.id.tvChapter, R.id.tvHeader, R.id.tvLangText, R.id.tvSnackBarText, R.id.vgAdsBanner};
      // Sized from ids so every ID has a slot. Slots not yet reached stay null, but none is read
      // before the loop finishes.
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches each child of rootView and its descendants, returning the first
      // match in child order. The root itself is never matched, and a rootView that is not a
      // ViewGroup yields null.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing view is named in the exception.
      if (views[i] == null) {
          // getResourceName turns the int ID into its full package:type/entry name, so a missing
          // btBack shows up in the message ending in id/btBack rather than as a bare number.
          String missingId = rootView.getResources().getResourceName(ids[i]);
          // Thrown inside the loop, so binding stops at the first missing ID; any later missing
          // IDs go unreported until that one is present.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      }
      // Each cast uses the index its ID has in ids, and a view of another type throws
      // ClassCastException. views[22] is passed without a cast because fontSeparatorLine is a
      // plain View. views[32] and views[35] go through their nested binding factories instead of a
      // cast.
      return new FrReadChapterBinding((ConstraintLayout) rootView, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (FrameLayout) views[5], (MaterialButton) views[6], (MaterialButton) views[7], (MaterialButton) views[8], (ImageView) views[9], (ImageView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (LinearLayout) views[14], (LinearLayout) views[15], (ComposeView) views[16], (ComposeView) views[17], (ImageView) views[18], (ImageView) views[19], (ImageView) views[20], (FrameLayout) views[21], views[22], (LinearLayout) views[23], (ConstraintLayout) views[24], (ImageView) views[25], (ImageView) views[26], (ImageView) views[27], (ImageView) views[28], (ImageView) views[29], (ImageView) views[30], (ImageView) views[31], LayoutNextBookFullscreenBinding.bind(views[32]), (FrameLayout) views[33], (ProgressBar) views[34], ReadChapterPlaceholderBinding.bindShimmer(views[35]), (FrameLayout) views[36], (ConstraintLayout) views[37], (NestedScrollView) views[38], (LinearLayout) views[39], (Slider) views[40], (FrameLayout) views[41], (FrameLayout) views[42], (SwitchMaterial) views[43], (TextView) views[44], (TextView) views[45], (TextView) views[46], (TextView) views[47], (TextView) views[48], (LinearLayout) views[49]);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout that bind received, which for inflate is the freshly inflated
    // root.
    return rootView;
  }
}
