/*
 * Runnable that passes the GistModalActivity captured at construction to a static activity helper;
 * the thread and timing depend on whoever runs it.
 */
package io.customer.messaginginapp.gist.presentation;

public final class f_2 implements Runnable {
    public final GistModalActivity a;

    public f_2(GistModalActivity gistModalActivity) {
        this.a = gistModalActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GistModalActivity.G(this.a);
    }
}
