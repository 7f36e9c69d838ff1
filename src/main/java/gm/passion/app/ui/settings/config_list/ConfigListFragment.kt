/*
 * Shows the app setting configs in a searchable list and passes switch taps and edited values to
 * ConfigListViewModel. onViewCreated sets up the RecyclerView and search box, observes
 * contentState to replace the whole list and updateState to refresh one row, then calls fetchData.
 * The binding exists only between onCreateView and onDestroyView, while the adapter is created
 * once per fragment instance.
 */
package gm.passion.app.ui.settings.config_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import gm.passion.app.databinding.FragmentConfigListBinding
import gm.passion.app.ui.settings.config_list.adapter.AppSettingsAdapter

@AndroidEntryPoint
class ConfigListFragment: Hilt_ConfigListFragment() {

    private val viewModel by viewModels<ConfigListViewModel>()

    /**
     * Non-null only while the view exists; the !! uses in onViewCreated rely on onCreateView
     * having set it first.
     */
    private var _binding: FragmentConfigListBinding? = null
    /**
     * Created lazily, once the fragment is attached. A tapped switch goes to switchConfig, an
     * edited value to updateSettings.
     */
    private val adapter by lazy { AppSettingsAdapter(childFragmentManager, viewModel::switchConfig) { config ->
        viewModel.updateSettings(config)
    } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConfigListBinding.inflate(inflater, container, false)
        return _binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(view.context)
        _binding!!.rvContent.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(view.context, layoutManager.orientation)
            it.addItemDecoration(dividerItemDecoration)
        }
        // Each text change stores the text as the adapter's search string and redraws every row; a
        // null editable gives a null search string.
        _binding!!.etSearch.addTextChangedListener {
            adapter.searchStr = it?.toString()
            adapter.notifyDataSetChanged()
        }

        viewModel.contentState.observe(viewLifecycleOwner){
            it?.let { newList ->
                adapter.list = newList
                adapter.notifyDataSetChanged()
            }
        }
        // Each event carries a row position and a payload, so only that row is rebound.
        viewModel.updateState.observe(viewLifecycleOwner) {
            it?.let { (i, payload) ->
                adapter.notifyItemChanged(i, payload)
            }
        }
        viewModel.fetchData()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the binding is dropped.
        _binding?.rvContent?.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
