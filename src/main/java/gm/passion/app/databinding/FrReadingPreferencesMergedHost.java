/*
 * The constructor that is called picks the role and fills the same twelve slots. For shapes,
 * buildShapeAppearanceModel copies the slots out in the same order that the ShapeAppearanceModel
 * constructor copies them in, so a model survives the round trip, and setAllCornerSizes can change
 * the four size slots in between. For sessions, the session constructor fills the slots and
 * build() checks six required slots before making a new session. The view roles only hand out
 * their root.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.material3.BadgeKt$$ExternalSyntheticOutline0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import coil.request.Gifs;
import coil.request.Tags$Companion;

import com.adcolony.sdk.d1;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport$Session;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport$Session$Application;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport$Session$Device;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport$Session$OperatingSystem;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport$Session$User;

import gm.passion.app.ui.onboarding.views.LanguageView;
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

import java.util.List;
import java.util.Objects;

/**
 * R8 merged host of FrReadingPreferencesBinding (now its own file) and other pieces. One holder serving three unrelated roles, chosen by classId: view binding (0, 4, 5),
 * ShapeAppearanceModel builder (2) or Crashlytics session builder (3). Fields are Object so each
 * role can store its own types. Each method casts them and throws ClassCastException when called
 * in a role other than its own. classId is public and mutable, and changing it after construction
 * makes those casts fail.
 */
public final class FrReadingPreferencesMergedHost implements ViewBinding {
  // Selects which role this instance plays: view binding (0, 4, 5), shape builder (2) or session builder (3).
  public int classId;
  /**
   * Role 2 uses this slot for the top-left corner treatment, and role 3 for the generator, which
   * build() requires. Every view role stores its root ConstraintLayout here.
   */
  public Object rootView;
  /**
   * Role 2: the top-right corner treatment. Role 3: the identifier, which build() requires.
   */
  public Object btDone;
  /**
   * Role 2: the bottom-right corner treatment. Role 3: appQualitySessionId, which may be null.
   */
  public Object genresContainer;
  /**
   * Role 2: the bottom-left corner treatment. Role 3: startedAt as a Long, which build() requires.
   */
  public Object genresContainerWrapper;
  /**
   * Role 2: the top-left corner size, which setAllCornerSizes replaces. Role 3: endedAt, which may
   * be null.
   */
  public Object hvHeader;
  /**
   * Role 2: the top-right corner size. Role 3: crashed as a Boolean, which build() requires.
   */
  public Object langEnglish;
  /**
   * Role 2: the bottom-right corner size. Role 3: the session's application, which build()
   * requires.
   */
  public Object langFilipino;
  /**
   * Role 2: the bottom-left corner size. Role 3: the session's user, which may be null.
   */
  public Object langSpacer;
  /**
   * Role 2: the top edge. Role 3: the operating system, which may be null.
   */
  public Object languagesContainer;
  /**
   * Role 2: the right edge. Role 3: the device, which may be null.
   */
  public Object scrollView;
  /**
   * Role 2: the bottom edge. Role 3: the events list, which may be null.
   */
  public Object tvHeader;
  /**
   * Role 2: the left edge. Role 3: generatorType as an Integer, which build() requires.
   */
  public Object tvHeaderLanguage;
  /**
   * Stores i as classId as given. Only 2 fills the slots. Any other value leaves all twelve slots
   * null, so with i = 3, build() would throw for " generator identifier startedAt crashed app
   * generatorType".
   */
  public FrReadingPreferencesMergedHost(int i) {
    this.classId = i;
    if (i != 2) {
      return;
    }
    // The defaults are four rounded corner treatments with corner sizes of zero, and each of the
    // four edges comes from its own d1.createDefaultEdgeTreatment call.
    this.rootView = new RoundedCornerTreatment();
    this.btDone = new RoundedCornerTreatment();
    this.genresContainer = new RoundedCornerTreatment();
    this.genresContainerWrapper = new RoundedCornerTreatment();
    this.hvHeader = new AbsoluteCornerSize(0.0f);
    this.langEnglish = new AbsoluteCornerSize(0.0f);
    this.langFilipino = new AbsoluteCornerSize(0.0f);
    this.langSpacer = new AbsoluteCornerSize(0.0f);
    this.languagesContainer = d1.createDefaultEdgeTreatment();
    this.scrollView = d1.createDefaultEdgeTreatment();
    this.tvHeader = d1.createDefaultEdgeTreatment();
    this.tvHeaderLanguage = d1.createDefaultEdgeTreatment();
  }
  public FrReadingPreferencesMergedHost(CrashlyticsReport$Session session, int i) {
    this(session);
  }
  public FrReadingPreferencesMergedHost(@NonNull CrashlyticsReport$Session session) {
    this.classId = 3;
    // The cast requires the concrete AutoValue class, and any other session implementation throws
    // ClassCastException. Each field is copied as it is, so build() on an unchanged host returns a
    // session with the same values.
    AutoValue_CrashlyticsReport_Session sessionValue = (AutoValue_CrashlyticsReport_Session) session;
    this.rootView = sessionValue.generator;
    this.btDone = sessionValue.identifier;
    this.genresContainer = sessionValue.appQualitySessionId;
    this.genresContainerWrapper = sessionValue.startedAt;
    this.hvHeader = sessionValue.endedAt;
    this.langEnglish = sessionValue.crashed;
    this.langFilipino = sessionValue.app;
    this.langSpacer = sessionValue.user;
    this.languagesContainer = sessionValue.os;
    this.scrollView = sessionValue.device;
    this.tvHeader = sessionValue.events;
    this.tvHeaderLanguage = sessionValue.generatorType;
  }

  /**
   * In role 0, each view is stored in the slot of its own name.
   */
  public FrReadingPreferencesMergedHost(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btDone, @NonNull RecyclerView genresContainer, @NonNull HorizontalScrollView genresContainerWrapper, @NonNull ViewHeaderCollapsedView hvHeader, @NonNull LanguageView langEnglish, @NonNull LanguageView langFilipino, @NonNull View langSpacer, @NonNull LinearLayout languagesContainer, @NonNull NestedScrollView scrollView, @NonNull TextView tvHeader, @NonNull TextView tvHeaderLanguage) {
    this.classId=0;
    this.rootView = rootView;
    this.btDone = btDone;
    this.genresContainer = genresContainer;
    this.genresContainerWrapper = genresContainerWrapper;
    this.hvHeader = hvHeader;
    this.langEnglish = langEnglish;
    this.langFilipino = langFilipino;
    this.langSpacer = langSpacer;
    this.languagesContainer = languagesContainer;
    this.scrollView = scrollView;
    this.tvHeader = tvHeader;
    this.tvHeaderLanguage = tvHeaderLanguage;
  }

  /**
   * In role 4, the slot names do not describe the views. languagesContainer, btDone and
   * langEnglish hold LinearLayouts, the two genres slots and hvHeader hold ImageViews, and the
   * other five slots hold TextViews.
   */
  public FrReadingPreferencesMergedHost(@NonNull ConstraintLayout rootView, @NonNull LinearLayout languagesContainer, @NonNull LinearLayout btDone, @NonNull ImageView genresContainer, @NonNull ImageView genresContainerWrapper, @NonNull ImageView hvHeader, @NonNull LinearLayout langEnglish, @NonNull TextView tvHeader, @NonNull TextView tvHeaderLanguage, @NonNull TextView langFilipino, @NonNull TextView langSpacer, @NonNull TextView scrollView) {
    this.classId=4;
    this.rootView = rootView;
    this.languagesContainer = languagesContainer;
    this.btDone = btDone;
    this.genresContainer = genresContainer;
    this.genresContainerWrapper = genresContainerWrapper;
    this.hvHeader = hvHeader;
    this.langEnglish = langEnglish;
    this.tvHeader = tvHeader;
    this.tvHeaderLanguage = tvHeaderLanguage;
    this.langFilipino = langFilipino;
    this.langSpacer = langSpacer;
    this.scrollView = scrollView;
  }

  /**
   * In role 5, btDone holds a FrameLayout, genresContainerWrapper a ConstraintLayout,
   * genresContainer an ImageView and languagesContainer a LinearLayout, while the other seven
   * non-root slots hold TextViews.
   */
  public FrReadingPreferencesMergedHost(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btDone, @NonNull LinearLayout languagesContainer, @NonNull ImageView genresContainer, @NonNull ConstraintLayout genresContainerWrapper, @NonNull TextView tvHeader, @NonNull TextView tvHeaderLanguage, @NonNull TextView hvHeader, @NonNull TextView langEnglish, @NonNull TextView langFilipino, @NonNull TextView langSpacer, @NonNull TextView scrollView) {
    this.classId=5;
    this.rootView = rootView;
    this.btDone = btDone;
    this.languagesContainer = languagesContainer;
    this.genresContainer = genresContainer;
    this.genresContainerWrapper = genresContainerWrapper;
    this.tvHeader = tvHeader;
    this.tvHeaderLanguage = tvHeaderLanguage;
    this.hvHeader = hvHeader;
    this.langEnglish = langEnglish;
    this.langFilipino = langFilipino;
    this.langSpacer = langSpacer;
    this.scrollView = scrollView;
  }



  /**
   * Every branch casts rootView in the same way. The cast holds for roles 0, 4 and 5, whose
   * constructors all store a ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    switch (classId) {
      case 0:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Collects one name in str for each required slot that is null, in the order generator,
   * identifier, startedAt, crashed, app, generatorType; the other six slots may be null. For
   * example, with rootView and btDone both null, str becomes " generator identifier".
   */
  public final AutoValue_CrashlyticsReport_Session build() {
    String str = "";
    if (this.rootView == null) {
      str = " generator";
    }
    if (this.btDone == null) {
      str = str + " identifier";
    }
    if (this.genresContainerWrapper == null) {
      str = BadgeKt$$ExternalSyntheticOutline0.m(str, " startedAt");
    }
    if (this.langEnglish == null) {
      str = BadgeKt$$ExternalSyntheticOutline0.m(str, " crashed");
    }
    if (this.langFilipino == null) {
      str = BadgeKt$$ExternalSyntheticOutline0.m(str, " app");
    }
    if (this.tvHeaderLanguage == null) {
      str = BadgeKt$$ExternalSyntheticOutline0.m(str, " generatorType");
    }
    if (str.isEmpty()) {
      // Reached only when str is empty. Each slot is cast to its session field type, so a slot
      // that holds the wrong type throws ClassCastException here rather than the
      // IllegalStateException below.
      return new AutoValue_CrashlyticsReport_Session((String) this.rootView, (String) this.btDone, (String) this.genresContainer, (Long) this.genresContainerWrapper, (Long) this.hvHeader, (Boolean) this.langEnglish, (CrashlyticsReport$Session$Application) this.langFilipino, (CrashlyticsReport$Session$User) this.langSpacer, (CrashlyticsReport$Session$OperatingSystem) this.languagesContainer, (CrashlyticsReport$Session$Device) this.scrollView, (List) this.tvHeader, (Integer) this.tvHeaderLanguage);
    }
    // Continuing the example, the message reads "Missing required properties: generator
    // identifier".
    throw new IllegalStateException("Missing required properties:".concat(str));
  }

  /**
   * Meets ViewBinding through getRootLayout. In role 2, rootView holds a corner treatment and in
   * role 3 the generator, so the cast there fails.
   */
  @Override
  @NonNull
  public final View getRoot() {
    switch (classId) {
      case 0:
        return getRootLayout();
      case 4:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /**
   * Fills a new model's corner treatments, corner sizes and edges from the slots in the same order
   * that the ShapeAppearanceModel constructor reads them.
   */
  public final ShapeAppearanceModel buildShapeAppearanceModel() {
    ShapeAppearanceModel model = new ShapeAppearanceModel(0);
    model.topLeftCorner = (Gifs) this.rootView;
    model.topRightCorner = (Gifs) this.btDone;
    model.bottomRightCorner = (Gifs) this.genresContainer;
    model.bottomLeftCorner = (Gifs) this.genresContainerWrapper;
    model.topLeftCornerSize = (CornerSize) this.hvHeader;
    model.topRightCornerSize = (CornerSize) this.langEnglish;
    model.bottomRightCornerSize = (CornerSize) this.langFilipino;
    model.bottomLeftCornerSize = (CornerSize) this.langSpacer;
    model.topEdge = (Tags$Companion) this.languagesContainer;
    model.rightEdge = (Tags$Companion) this.scrollView;
    model.bottomEdge = (Tags$Companion) this.tvHeader;
    model.leftEdge = (Tags$Companion) this.tvHeaderLanguage;
    return model;
  }

  public static void compatCornerTreatmentSize(Gifs cornerTreatment) {
    if (cornerTreatment instanceof RoundedCornerTreatment) {
      Objects.requireNonNull((RoundedCornerTreatment) cornerTreatment);
    } else if (cornerTreatment instanceof CutCornerTreatment) {
      Objects.requireNonNull((CutCornerTreatment) cornerTreatment);
    }
  }

  /**
   * Puts one radius into all four size slots, each as its own AbsoluteCornerSize, and leaves
   * treatments and edges unchanged. For example, setAllCornerSizes(8f) followed by
   * buildShapeAppearanceModel gives every corner a size of 8.
   */
  public final void setAllCornerSizes(float f) {
    this.hvHeader = new AbsoluteCornerSize(f);
    this.langEnglish = new AbsoluteCornerSize(f);
    this.langFilipino = new AbsoluteCornerSize(f);
    this.langSpacer = new AbsoluteCornerSize(f);
  }

  /**
   * Starts from the role-2 defaults, then overwrites every slot from the model. A null field in
   * the model therefore stays null here instead of falling back to the default.
   */
  public FrReadingPreferencesMergedHost(ShapeAppearanceModel model) {
    this.classId=2;
    this.rootView = new RoundedCornerTreatment();
    this.btDone = new RoundedCornerTreatment();
    this.genresContainer = new RoundedCornerTreatment();
    this.genresContainerWrapper = new RoundedCornerTreatment();
    this.hvHeader = new AbsoluteCornerSize(0.0f);
    this.langEnglish = new AbsoluteCornerSize(0.0f);
    this.langFilipino = new AbsoluteCornerSize(0.0f);
    this.langSpacer = new AbsoluteCornerSize(0.0f);
    this.languagesContainer = d1.createDefaultEdgeTreatment();
    this.scrollView = d1.createDefaultEdgeTreatment();
    this.tvHeader = d1.createDefaultEdgeTreatment();
    this.tvHeaderLanguage = d1.createDefaultEdgeTreatment();
    this.rootView = model.topLeftCorner;
    this.btDone = model.topRightCorner;
    this.genresContainer = model.bottomRightCorner;
    this.genresContainerWrapper = model.bottomLeftCorner;
    this.hvHeader = model.topLeftCornerSize;
    this.langEnglish = model.topRightCornerSize;
    this.langFilipino = model.bottomRightCornerSize;
    this.langSpacer = model.bottomLeftCornerSize;
    this.languagesContainer = model.topEdge;
    this.scrollView = model.rightEdge;
    this.tvHeader = model.bottomEdge;
    this.tvHeaderLanguage = model.leftEdge;
  }
}
