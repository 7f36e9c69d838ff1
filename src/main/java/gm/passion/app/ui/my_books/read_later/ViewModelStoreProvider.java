/*
 * Returns the store of whatever the owner producer yields: each invoke calls owner.invoke(), casts
 * the result to w0_2 and returns its j() value.
 */
package gm.passion.app.ui.my_books.read_later;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.w0_2;

import i4.g_2;

import ji.i_2;

/** Провайдер ViewModelStore */
public final class ViewModelStoreProvider extends i_2 implements ii.a_2 {
    public final ii.a_2 owner;

    public ViewModelStoreProvider(ii.a_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Throws ClassCastException if the producer yields something that is not a w0_2;
        // ReadLaterFragment passes FragmentProvider here, which yields the fragment.
        w0_2 viewModelStoreOwner = (w0_2) owner.invoke();
        v0_2 viewModelStore = viewModelStoreOwner.j();
        g_2.j(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
