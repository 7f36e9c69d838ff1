/*
 * Styles the first-chapter book suggestion view through Paris. The whole style goes to a ViewGroup
 * applier, and StyleBuilder.addDefault adds the view's resource style, which the recommendations
 * callback adds for every item.
 */
package gm.passion.app.ui.v2.onboarding.views;

import android.view.ViewGroupStyleApplier;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.ResourceStyle;
import com.airbnb.paris.styles.Style;

import gm.passion.app.R;

/**
 * Paris style applier for FirstChapterRecBookSuggestionView: its styles carry the attributes of a
 * ViewGroup, which the parent applier applies.
 */
public final class FirstChapterRecBookSuggestionViewStyleApplier
        extends StyleApplier<FirstChapterRecBookSuggestionView, FirstChapterRecBookSuggestionView> {
  public FirstChapterRecBookSuggestionViewStyleApplier(FirstChapterRecBookSuggestionView view) {
    super(view);
  }

  @Override
  protected void applyParent(Style style) {
    // Sharing the debug listener lets style debugging see the ViewGroup attributes as well.
    ViewGroupStyleApplier applier = new ViewGroupStyleApplier(getView());
    applier.setDebugListener(getDebugListener());
    applier.apply(style);
  }

  public static final class StyleBuilder
          extends ViewGroupStyleApplier.BaseStyleBuilder<StyleBuilder, FirstChapterRecBookSuggestionViewStyleApplier> {
    public final void addDefault() {
      add(new ResourceStyle(R.style.FirstChapterRecBookSuggestionView, null));
    }
  }
}
