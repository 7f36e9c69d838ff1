/*
 * Shows report issues as rows, each with a radio button and a text label, and hands the tapped
 * item to the toggleIssue callback the caller supplies. Rows are inflated and bound by hand, and
 * creation throws if the layout lacks either required child view. The shown rows come from the
 * list property, which the caller replaces and must then refresh.
 */
package gm.passion.app.ui.read.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.radiobutton.MaterialRadioButton

import gm.passion.app.R
import gm.passion.app.databinding.ItemReportIssueBinding
import gm.passion.app.models.IssueReportViewData

class ReportIssueAdapter(private val toggleIssue: (IssueReportViewData) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so rows only change after the caller
     * triggers a refresh.
     */
    var list: List<IssueReportViewData> = emptyList()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_issue, parent, false)
        // Id reported when a required child view is missing from the row layout
        var missingId = R.id.ivLanguageChecked
        val button = ViewBindings.findChildViewById<MaterialRadioButton>(view, R.id.ivLanguageChecked)
        if (button != null) {
            // Assumes the inflated root is a LinearLayout; any other root type throws a
            // ClassCastException here.
            val layout = view as LinearLayout
            // Switched only once the radio button is found, so the exception names the first
            // required view that is absent.
            missingId = R.id.tvIssue
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tvIssue)
            if (textView != null) {
                return ReportIssueViewHolder(
                    binding = ItemReportIssueBinding(layout, button, textView),
                    toggleIssue = toggleIssue
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ReportIssueViewHolder.
        val viewHolder = (holder as ReportIssueViewHolder)
        val issue = list[position]

        viewHolder.binding.rbIssue.isChecked = issue.selected

        val tvIssue = viewHolder.binding.tvIssue
        // stringId is a string resource id, resolved with the row's own context.
        tvIssue.text = tvIssue.context.getString(issue.issue.stringId)

        // Set again on every bind so a recycled row reports the item it now shows, not the one it
        // was created for.
        viewHolder.binding.root.setOnClickListener {
            viewHolder.toggleIssue(issue)
        }
    }

    class ReportIssueViewHolder(
        val binding: ItemReportIssueBinding,
        val toggleIssue: (IssueReportViewData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

}
