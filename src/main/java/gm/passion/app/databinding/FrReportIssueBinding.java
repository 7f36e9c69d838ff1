/*
 * Holds eight untyped slots whose meaning depends on which constructor filled them, and
 * $r8$classId records that choice. The view constructor (id 0) stores the report-issue screen's
 * root ConstraintLayout and its child views. The module constructors (id 3) give seven slots
 * provider factories over one FirebasePerformanceModule, and give the last slot a cached provider
 * built from them. The Context constructor (id 1) fills the slots with calendar item styles and a
 * Paint read from the theme. getRoot casts rootView to ConstraintLayout, so it works only where
 * that slot holds one.
 */
package gm.passion.app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.google.android.material.datepicker.CalendarItemStyle;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.firebase.perf.FirebasePerformance_Factory;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule_ProvidesFirebaseAppFactory;

import dagger.internal.DoubleCheck;

import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

import javax.inject.Provider;

public final class FrReportIssueBinding implements ViewBinding {
    // Several merged classes share this type; the id tells which one an instance is.
    public int $r8$classId;
    public final Object rootView;
    public final Object btFeedback;
    public final Object dvDescription;
    public final Object dvHeader;
    public final Object hvHeader;
    public final Object rvIssues;
    public final Object scrollView;
    public final Object vgHelpUs;

    /**
     * Takes the class id as its last argument. Its third argument is vgHelpUs, while the typed
     * constructor below takes vgHelpUs last, so callers must follow this order.
     */
    public FrReportIssueBinding(Object rootView, Object btFeedback, Object vgHelpUs, Object dvDescription, Object dvHeader, Object hvHeader, Object rvIssues, Object scrollView, int i) {
        $r8$classId = i;
        this.rootView = rootView;
        this.btFeedback = btFeedback;
        this.vgHelpUs = vgHelpUs;
        this.dvDescription = dvDescription;
        this.dvHeader = dvHeader;
        this.hvHeader = hvHeader;
        this.rvIssues = rvIssues;
        this.scrollView = scrollView;
    }

    public FrReportIssueBinding(ConstraintLayout rootView, LinearLayout btFeedback, MaterialDivider dvDescription, MaterialDivider dvHeader, ViewHeaderCollapsedView hvHeader, RecyclerView rvIssues, NestedScrollView scrollView, LinearLayout vgHelpUs) {
        $r8$classId = 0;
        this.rootView = rootView;
        this.btFeedback = btFeedback;
        this.dvDescription = dvDescription;
        this.dvHeader = dvHeader;
        this.hvHeader = hvHeader;
        this.rvIssues = rvIssues;
        this.scrollView = scrollView;
        this.vgHelpUs = vgHelpUs;
    }

    /**
     * Every branch performs the same cast, so the id never changes the result. An instance whose
     * rootView is not a ConstraintLayout throws ClassCastException here.
     */
    public final ConstraintLayout getRoot_2() {
        switch ($r8$classId) {
            case 0:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch ($r8$classId) {
            case 0:
                return getRoot_2();
            case 4:
                return getRoot_2();
            default:
                return getRoot_2();
        }
    }

    /**
     * The int argument is ignored, so the id still ends up as 3.
     */
    public FrReportIssueBinding(FirebasePerformanceModule module, int i) {
        this(module);
    }

    /**
     * Each of the first seven slots wraps the same module in a factory with its own selector
     * number, 0 through 6. The combined factory reads those slots, so it must be built after all
     * seven are assigned.
     */
    public FrReportIssueBinding(FirebasePerformanceModule module) {
        $r8$classId = 3;
        rootView = new FirebasePerformanceModule_ProvidesFirebaseAppFactory(module, 0);
        btFeedback = new FirebasePerformanceModule_ProvidesFirebaseAppFactory(module, 3);
        vgHelpUs = new FirebasePerformanceModule_ProvidesFirebaseAppFactory(module, 2);
        dvDescription = new FirebasePerformanceModule_ProvidesFirebaseAppFactory(module, 6);
        dvHeader = new FirebasePerformanceModule_ProvidesFirebaseAppFactory(module, 4);
        hvHeader = new FirebasePerformanceModule_ProvidesFirebaseAppFactory(module, 1);
        rvIssues = new FirebasePerformanceModule_ProvidesFirebaseAppFactory(module, 5);
        // Arguments follow slot order, which carries selectors 0, 3, 2, 6, 4, 1, 5.
        // DoubleCheck.provider makes the first get() create the instance and makes later calls
        // return that same object.
        scrollView = DoubleCheck.provider(new FirebasePerformance_Factory((Provider) rootView, (Provider) btFeedback,
                (Provider) vgHelpUs, (Provider) dvDescription, (Provider) dvHeader, (Provider) hvHeader,
                (Provider) rvIssues));
    }

    public FrReportIssueBinding(Context context) {
        $r8$classId = 1;
        // Throws if the theme has no materialCalendarStyle attribute; otherwise it reads that
        // style through the MaterialCalendar styleable.
        TypedArray array = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context,
                R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data,
                com.google.android.material.R.styleable.MaterialCalendar);
        // getResourceId yields 0 for an unset index, and that 0 is passed on to
        // CalendarItemStyle.create.
        rootView = CalendarItemStyle.create(array.getResourceId(3, 0), context);
        rvIssues = CalendarItemStyle.create(array.getResourceId(1, 0), context);
        btFeedback = CalendarItemStyle.create(array.getResourceId(2, 0), context);
        vgHelpUs = CalendarItemStyle.create(array.getResourceId(4, 0), context);
        // Only the default color of this list reaches the Paint stored in scrollView.
        ColorStateList colorStateList = MaterialResources.getColorStateList(context, array, 6);
        dvDescription = CalendarItemStyle.create(array.getResourceId(8, 0), context);
        dvHeader = CalendarItemStyle.create(array.getResourceId(7, 0), context);
        hvHeader = CalendarItemStyle.create(array.getResourceId(9, 0), context);
        scrollView = new Paint();
        ((Paint) scrollView).setColor(colorStateList.getDefaultColor());
        // Must come after every read, because the TypedArray cannot be used once it is recycled.
        array.recycle();
    }
}
