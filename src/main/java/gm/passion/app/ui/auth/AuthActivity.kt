/*
 * Hosts the sign-in navigation graph and picks its first screen at runtime. onCreate inflates the
 * layout and builds the graph, then asks the view model for a flag inside a lifecycle-bound
 * coroutine. The graph is set only once that answer arrives. The companion start method is the
 * entry point, and it passes the requesting screen along as an intent extra.
 */
package gm.passion.app.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.ActivityAuthBinding
import gm.passion.app.util.extensions.safeLaunch

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
  private lateinit var binding: ActivityAuthBinding
  private val viewModel: AuthViewModel by viewModels()
  private val navController by lazy { this.findNavController(R.id.authNavHostFragment) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAuthBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The cast fails with an exception if the view with this id is missing or is not a
    // NavHostFragment.
    val host: NavHostFragment =
      supportFragmentManager.findFragmentById(R.id.authNavHostFragment) as NavHostFragment
    val navController = host.navController
    val navGraph = navController.navInflater.inflate(R.navigation.auth_navigation)

    // The start destination depends on a remote flag, so the graph is set once it is known
    lifecycleScope.safeLaunch {
      viewModel.checkIsNewFacebookScreenEnabled().let { condition ->
        if (condition) {
          navGraph.setStartDestination(R.id.authScreenFacebookFragment)
        } else {
          navGraph.setStartDestination(R.id.authScreenFragment)
        }
      }
      // The activity's extras, including "place", become the start destination's arguments. Until
      // this line runs, the host has no graph and shows no destination.
      navController.setGraph(navGraph, intent.extras)
    }

    // Lets content draw behind the system bars, so the screens must apply window insets
    // themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun showProgressBar(showBar: Boolean, animate: Boolean) {
    binding.pb.visibility = View.VISIBLE
  }

  override fun hideProgressBar() {
    binding.pb.visibility = View.GONE
  }

  companion object {
    /**
     * Opens sign-in. [place] names the screen that asked for it; the welcome screen logs it with
     * "authorization_screen_shown".
     */
    @JvmStatic
    @JvmOverloads
    fun start(context: Context, place: String? = null) {
      // The extra is put even when place is null.
      context.startActivity(Intent(context, AuthActivity::class.java).putExtra("place", place))
    }
  }
}
