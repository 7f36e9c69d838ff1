/*
 * Holds one int navigation argument, day, and converts it to and from a Bundle under the key
 * "day". Equality, hashing and the text form all depend on day alone.
 */
package gm.passion.app.ui.v2.main.rewards.dialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

public final class DailyRewardClaimCoinsAdDialogV2Args implements NavArgs {
  public final int day;

  public DailyRewardClaimCoinsAdDialogV2Args(int day) {
    this.day = day;
  }

  @NotNull
  public static final DailyRewardClaimCoinsAdDialogV2Args fromBundle(@NotNull Bundle bundle) {
    bundle.setClassLoader(DailyRewardClaimCoinsAdDialogV2Args.class.getClassLoader());
    int __day;
    if (bundle.containsKey("day")) {
      __day = bundle.getInt("day");
    } else {
      // A bundle without "day" falls back to 1. A key that is present is taken as is, with no
      // range check, so 0 or negative values pass through unchanged.
      __day = 1;
    }
    return new DailyRewardClaimCoinsAdDialogV2Args(__day);
  }

  @NotNull
  public final Bundle toBundle() {
    Bundle result = new Bundle();
    // The key is always written, so fromBundle(toBundle()) gives back an object equal to this one.
    result.putInt("day", this.day);
    return result;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    DailyRewardClaimCoinsAdDialogV2Args that = (DailyRewardClaimCoinsAdDialogV2Args) object;
    if (day != that.day) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(day);
  }

  @Override
  public final String toString() {
    return "DailyRewardClaimCoinsAdDialogV2Args("
        + "day=" + day
        + ")";
  }
}
