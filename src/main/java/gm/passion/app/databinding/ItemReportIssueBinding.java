/*
 * Plain holder for views a caller has already found; getRoot hands back the LinearLayout passed
 * in.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/** A row of the report-issue list (item_report_issue): its radio button and the issue's text. */
public final class ItemReportIssueBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialRadioButton rbIssue;
    public final TextView tvIssue;

    /**
     * This constructor is the only way to build the binding, since there is no inflate or bind.
     * The caller therefore inflates the row and finds rbIssue and tvIssue itself, and nothing here
     * checks them for null.
     */
    public ItemReportIssueBinding(LinearLayout rootView, MaterialRadioButton rbIssue, TextView tvIssue) {
        this.rootView = rootView;
        this.rbIssue = rbIssue;
        this.tvIssue = tvIssue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
