/*
 * A view binding shared by several layouts, each with its own constructor that stamps a fixed
 * classId from 0 to 4 and stores that layout's views. The fields are typed loosely (View or
 * ViewGroup) because each constructor passes different widget types under the same names.
 * getRoot() chooses the root view by classId, sometimes through getConstraintRoot(). Because of
 * this, the view returned as root is not always the one held in rootView.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import gm.passion.app.ui.dialogs.unlock.views.ChaptersUnlockRowView;

public final class ViewBpTitleBinding implements ViewBinding {
  // Tells which of the shared layouts this binding holds; getRoot() picks its root view by it.
  public final int classId;

  /**
   * Typed as ViewGroup because the constructors pass a ChaptersUnlockRowView, a FrameLayout or a
   * ConstraintLayout here. For classId 1 and 3, getRoot() returns a different field.
   */
  public final ViewGroup rootView;

  public final ImageView btBookmark;

  /**
   * Each constructor passes a different type here: an AppCompatTextView for classId 0, a
   * ConstraintLayout for 1, a RecyclerView for 2, a ChaptersUnlockRowView for 3 and a
   * MaterialButton for 4.
   */
  public final View tvAuthorName;

  public final View tvBookTitle;

  public final View tvDot;

  public final TextView tvGenre;

  public final TextView tvReaders;

  /**
   * For classId 3 this LinearLayout is the view that getRoot() returns. In the other layouts it is
   * a LinearLayout, a TextView or a LinearLayoutCompat.
   */
  public final View vgInfo;

  public final View vgTexts;

  /**
   * Constructor for classId 3, where the root is the LinearLayout passed as vgInfo and rootView
   * holds a ChaptersUnlockRowView.
   */
  public ViewBpTitleBinding(LinearLayout vgInfo, ImageView btBookmark, View tvDot,
      ChaptersUnlockRowView rootView, ChaptersUnlockRowView tvAuthorName,
      ChaptersUnlockRowView tvBookTitle, TextView tvGenre, TextView tvReaders,
      TextView vgTexts) {
    this.classId = 3;
    this.vgInfo = vgInfo;
    this.btBookmark = btBookmark;
    this.tvDot = tvDot;
    this.rootView = rootView;
    this.tvAuthorName = tvAuthorName;
    this.tvBookTitle = tvBookTitle;
    this.tvGenre = tvGenre;
    this.tvReaders = tvReaders;
    this.vgTexts = vgTexts;
  }

  /**
   * Casts the chosen view to ConstraintLayout, so it returns only when that view really is one:
   * tvAuthorName for classId 1, and rootView for 2 and 4. For classId 0 rootView is a FrameLayout,
   * so the cast throws ClassCastException.
   */
  public final ConstraintLayout getConstraintRoot() {
    switch (classId) {
      case 1:
        return (ConstraintLayout) tvAuthorName;
      case 2:
        return (ConstraintLayout) rootView;
      // Reached by classId 0, 3 and 4. Only for 4 does rootView hold a ConstraintLayout.
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Constructor for classId 0, whose root is the FrameLayout passed as rootView.
   */
  public ViewBpTitleBinding(FrameLayout rootView, ImageView btBookmark,
      AppCompatTextView tvAuthorName, AppCompatTextView tvBookTitle,
      View tvDot, TextView tvGenre, TextView tvReaders,
      LinearLayout vgInfo, LinearLayout vgTexts) {
    this.classId = 0;
    this.rootView = rootView;
    this.btBookmark = btBookmark;
    this.tvAuthorName = tvAuthorName;
    this.tvBookTitle = tvBookTitle;
    this.tvDot = tvDot;
    this.tvGenre = tvGenre;
    this.tvReaders = tvReaders;
    this.vgInfo = vgInfo;
    this.vgTexts = vgTexts;
  }

  @Override
  public final View getRoot() {
    // Example: classId 1 goes to getConstraintRoot() and returns tvAuthorName, not the FrameLayout
    // in rootView. classId 4 has no case of its own and falls to default, which returns rootView.
    switch (classId) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return getConstraintRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return (LinearLayout) vgInfo;
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Constructor for classId 2, whose root is the ConstraintLayout in rootView.
   */
  public ViewBpTitleBinding(ConstraintLayout rootView, RecyclerView tvAuthorName,
      ImageView btBookmark, CardView tvBookTitle, ImageView tvDot, TextView tvGenre,
      TextView tvReaders, TextView vgInfo, TextView vgTexts) {
    this.classId = 2;
    this.rootView = rootView;
    this.tvAuthorName = tvAuthorName;
    this.btBookmark = btBookmark;
    this.tvBookTitle = tvBookTitle;
    this.tvDot = tvDot;
    this.tvGenre = tvGenre;
    this.tvReaders = tvReaders;
    this.vgInfo = vgInfo;
    this.vgTexts = vgTexts;
  }

  /**
   * Constructor for classId 4. Its root is reached only through the default branches of getRoot()
   * and getConstraintRoot().
   */
  public ViewBpTitleBinding(ConstraintLayout rootView, MaterialButton tvAuthorName,
      MaterialButton tvBookTitle, ImageView btBookmark, ConstraintLayout tvDot,
      TextView tvGenre, TextView tvReaders, LinearLayoutCompat vgInfo,
      LinearLayoutCompat vgTexts) {
    this.classId = 4;
    this.rootView = rootView;
    this.tvAuthorName = tvAuthorName;
    this.tvBookTitle = tvBookTitle;
    this.btBookmark = btBookmark;
    this.tvDot = tvDot;
    this.tvGenre = tvGenre;
    this.tvReaders = tvReaders;
    this.vgInfo = vgInfo;
    this.vgTexts = vgTexts;
  }

  /**
   * Constructor for classId 1. The ConstraintLayout passed as tvAuthorName is the root, while the
   * FrameLayout stored in rootView is not what getRoot() returns.
   */
  public ViewBpTitleBinding(ConstraintLayout tvAuthorName, BottomNavigationView tvBookTitle,
      LinearLayout vgInfo, FrameLayout rootView, ConstraintLayout tvDot,
      ImageView btBookmark, ProgressBar vgTexts, TextView tvGenre, TextView tvReaders) {
    this.classId = 1;
    this.tvAuthorName = tvAuthorName;
    this.tvBookTitle = tvBookTitle;
    this.vgInfo = vgInfo;
    this.rootView = rootView;
    this.tvDot = tvDot;
    this.btBookmark = btBookmark;
    this.vgTexts = vgTexts;
    this.tvGenre = tvGenre;
    this.tvReaders = tvReaders;
  }
}
