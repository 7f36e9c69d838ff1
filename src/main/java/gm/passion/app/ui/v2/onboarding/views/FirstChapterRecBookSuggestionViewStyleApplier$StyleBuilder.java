package gm.passion.app.ui.v2.onboarding.views;

import android.view.ViewGroupStyleApplier$BaseStyleBuilder;

import com.airbnb.paris.styles.ResourceStyle;

public final class FirstChapterRecBookSuggestionViewStyleApplier$StyleBuilder extends ViewGroupStyleApplier$BaseStyleBuilder {
  /**
   * Adds the resource style that becomes DEFAULT_PARIS_STYLE.
   */
  public final void addDefault() {
    add(new ResourceStyle(2132083124));
  }
}
