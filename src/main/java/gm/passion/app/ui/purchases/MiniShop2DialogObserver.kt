/*
 * On every change of the observed Boolean, true or false alike, this calls popBackStack on the
 * dialog's controller.
 */
package gm.passion.app.ui.purchases

import androidx.lifecycle.Observer

class MiniShop2DialogObserver(private val dialog: MiniShop2Dialog) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        with(dialog) {

            controller.popBackStack()


        }
    }
}
