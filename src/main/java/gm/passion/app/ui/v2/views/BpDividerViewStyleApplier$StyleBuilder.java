package gm.passion.app.ui.v2.views;

import android.view.ViewGroupStyleApplier$BaseStyleBuilder;

/**
 * Declares no members; all of its building comes from ViewGroupStyleApplier$BaseStyleBuilder.
 */
public final class BpDividerViewStyleApplier$StyleBuilder extends ViewGroupStyleApplier$BaseStyleBuilder {}
