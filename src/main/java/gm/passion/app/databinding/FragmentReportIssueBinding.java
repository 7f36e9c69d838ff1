/*
 * Wraps the report-issue layout's views in typed fields. inflate creates the tree, attaches it
 * when asked, and fills each field straight from findViewById. No result is checked, so an id
 * missing from the layout leaves its field null.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.R;
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

/**
 * The report-issue screen (fragment_report_issue): the report-issue piece (class 0) of the merged
 * FrReportIssueBinding, with the views ReportIssueFragment uses.
 */
public final class FragmentReportIssueBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout btFeedback;
    public final ViewHeaderCollapsedView hvHeader;
    public final RecyclerView rvIssues;

    /**
     * Public, so an instance can also be built from views the caller already has.
     */
    public FragmentReportIssueBinding(LinearLayout rootView, LinearLayout btFeedback, ViewHeaderCollapsedView hvHeader, RecyclerView rvIssues) {
        this.rootView = rootView;
        this.btFeedback = btFeedback;
        this.hvHeader = hvHeader;
        this.rvIssues = rvIssues;
    }

    /**
     * With attachToParent true, parent must not be null. Only this three-argument form exists.
     */
    public static FragmentReportIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_report_issue, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        // Each findViewById result is typed by the matching constructor parameter, so a view of
        // another class throws ClassCastException.
        return new FragmentReportIssueBinding((LinearLayout) v, v.findViewById(R.id.btFeedback), v.findViewById(R.id.hvHeader), v.findViewById(R.id.rvIssues));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
