package gm.passion.app.util;

import android.view.View;

// Ignores further clicks on any view for 500 ms after a click was handled.
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Static and shared, so a click on any view blocks clicks on every other view until
     * re-enabled.
     */
    public static boolean enabled = true;

    public static final EnableAgainRunnable ENABLE_AGAIN = new EnableAgainRunnable();

    public abstract void doClick(View v);

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Scheduled before doClick so clicks are re-enabled even if doClick throws.
            v.postDelayed(ENABLE_AGAIN, 500L);
            doClick(v);
        }
    }
}
