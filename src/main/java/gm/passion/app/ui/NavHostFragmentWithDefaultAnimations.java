/*
 * Hosts app navigation. Once the superclass has received the NavController, this class passes the
 * object in the controller's k field a DefaultAnimationNavigator built on this fragment's context
 * and child fragment manager.
 */
package gm.passion.app.ui;

import core.DefaultAnimationNavigator;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.y_2;

import i4.g_2;

public final class NavHostFragmentWithDefaultAnimations extends NavHostFragment {
    @Override
    public void z0(NavController navController) {
        g_2.k(navController, "navController");
        // The superclass call runs before the extra navigator is passed on.
        super.z0(navController);
        y_2 provider = navController.k;
        Context context = l0();
        FragmentManager childFragmentManager = n();
        g_2.j(childFragmentManager, "childFragmentManager");
        provider.a(new DefaultAnimationNavigator(context, childFragmentManager, this.O));
    }
}
