/*
 * Reopens DebouncingOnClickListener's shared static gate when posted after a handled click.
 */
package gm.passion.app.util;

public final class EnableAgainRunnable implements Runnable {
    @Override
    public final void run() {
        DebouncingOnClickListener.enabled = true;
    }
}
