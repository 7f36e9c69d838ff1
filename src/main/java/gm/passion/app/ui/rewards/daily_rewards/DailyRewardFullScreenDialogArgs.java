/*
 * Holds the integer source argument for the daily reward dialog and moves it in and out of a
 * Bundle under the key "source". Equality, hashing and toString all depend on that one value.
 */
package gm.passion.app.ui.rewards.daily_rewards;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import org.jetbrains.annotations.NotNull;

public final class DailyRewardFullScreenDialogArgs implements NavArgs {
    public final int source;

    public DailyRewardFullScreenDialogArgs(int source) {
        this.source = source;
    }

    @NotNull
    public static final DailyRewardFullScreenDialogArgs fromBundle(@NotNull Bundle bundle) {
        bundle.setClassLoader(DailyRewardFullScreenDialogArgs.class.getClassLoader());
        // An absent key gives -1, so an empty Bundle yields source -1. toBundle always writes the
        // key, so args built with 3 round-trip back to 3.
        int source = bundle.containsKey("source") ? bundle.getInt("source") : -1;
        return new DailyRewardFullScreenDialogArgs(source);
    }


    @NotNull
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putInt("source", this.source);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "DailyRewardFullScreenDialogArgs(source=" + this.source + ")";
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which also compares source alone.
        return Integer.hashCode(this.source);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DailyRewardFullScreenDialogArgs)) return false;
        DailyRewardFullScreenDialogArgs that = (DailyRewardFullScreenDialogArgs) other;
        return this.source == that.source;
    }
}
