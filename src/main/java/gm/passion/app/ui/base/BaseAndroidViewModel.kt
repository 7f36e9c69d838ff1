/*
 * Base view model holding one brightness SingleLiveEvent, published as brightnessState, which is
 * the same object as the private field.
 */
package gm.passion.app.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import gm.passion.app.util.SingleLiveEvent

abstract class BaseAndroidViewModel(context: Application): AndroidViewModel(context) {
	//region BRIGHTNESS
	private val brightnessFlow = SingleLiveEvent<Float>()
	val brightnessState: SingleLiveEvent<Float> = brightnessFlow
	//endregion
}
