/*
 * Inflates the settings layout through its generated binding and sets its root as the content
 * view, so the fragment with id nav_host_settings exists once onCreate returns.
 */
package gm.passion.app.ui.settings

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.R
import gm.passion.app.databinding.ActivityAppSettings2Binding

@AndroidEntryPoint
class AppSettings2Activity: Hilt_AppSettings2Activity() {
    /**
     * Looked up on first access only, so reading it before setContentView in onCreate finds no
     * fragment and yields null.
     */
    private val navController by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_settings)?.findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityAppSettings2Binding.inflate(layoutInflater).root)
    }
}
