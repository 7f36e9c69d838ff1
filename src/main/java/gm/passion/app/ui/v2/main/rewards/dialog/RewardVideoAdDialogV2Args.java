/*
 * Holds one boolean navigation argument, isInitialOpen, and rebuilds it from a Bundle. Instances
 * compare, hash and print by that single value.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class RewardVideoAdDialogV2Args implements NavArgs {
  public final boolean isInitialOpen;

  public RewardVideoAdDialogV2Args(boolean isInitialOpen) {
    this.isInitialOpen = isInitialOpen;
  }

  @NotNull
  @SuppressWarnings("CheckResult")
  public static final RewardVideoAdDialogV2Args fromBundle(@NotNull Bundle bundle) {
    boolean isInitialOpen;
    // Points the bundle at this class's loader before any read, so values unparceled from it
    // resolve against the app's classes.
    bundle.setClassLoader(RewardVideoAdDialogV2Args.class.getClassLoader());
    // A bundle without the key yields false; for example, an empty Bundle gives
    // isInitialOpen=false.
    if (bundle.containsKey("isInitialOpen")) {
      isInitialOpen = bundle.getBoolean("isInitialOpen");
    } else {
      isInitialOpen = false;
    }
    return new RewardVideoAdDialogV2Args(isInitialOpen);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RewardVideoAdDialogV2Args that = (RewardVideoAdDialogV2Args) object;
    if (this.isInitialOpen != that.isInitialOpen) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Consistent with equals: equal flags always give equal hashes.
    return Boolean.hashCode(isInitialOpen);
  }

  @Override
  public String toString() {
    return "RewardVideoAdDialogV2Args("
        + "isInitialOpen=" + isInitialOpen
        + ")";
  }
}
