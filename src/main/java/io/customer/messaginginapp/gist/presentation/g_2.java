/*
 * Runnable pairing a GistModalActivity with a Message, both fixed at construction. When run, it
 * passes them together to a static activity helper. The Message is the object captured, not one
 * read at run time.
 */
package io.customer.messaginginapp.gist.presentation;

import io.customer.messaginginapp.gist.data.model.Message;

public final class g_2 implements Runnable {
    public final GistModalActivity a;
    public final Message b;

    public g_2(GistModalActivity gistModalActivity, Message message) {
        this.a = gistModalActivity;
        this.b = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GistModalActivity.D(this.a, this.b);
    }
}
