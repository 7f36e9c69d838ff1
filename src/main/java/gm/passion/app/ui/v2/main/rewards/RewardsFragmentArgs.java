/*
 * Holds the rewards screen's single int argument and converts it to and from a Bundle under the
 * key "source".
 */
package gm.passion.app.ui.v2.main.rewards;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

/** Args of the rewards screen. */
public final class RewardsFragmentArgs implements NavArgs {
  public final int source;

  public RewardsFragmentArgs(int source) {
    this.source = source;
  }

  @SuppressWarnings("unused")
  @NotNull
  public static final RewardsFragmentArgs fromBundle(@NotNull Bundle bundle) {
    // Used when the bundle has no "source" key, so fromBundle(new Bundle()).source is -1.
    int source = -1;
    bundle.setClassLoader(RewardsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      source = bundle.getInt("source");
    }
    return new RewardsFragmentArgs(source);
  }

  @NotNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // The key is always written, so new RewardsFragmentArgs(3).toBundle() read back through
    // fromBundle gives an equal object with source 3.
    result.putInt("source", this.source);
    return result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RewardsFragmentArgs that = (RewardsFragmentArgs) object;
    return source == that.source;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(source);
  }

  @Override
  public String toString() {
    return "RewardsFragmentArgs(" +
            "source=" + source +
            ")";
  }
}
