package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.runtime.MutableState

private class TrackSliderValueChange(
    val currentPosTemp: MutableState<Float>,
    val onValueChange: (Float) -> Unit
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Stores the dragged value first, then forwards it, so the callback runs after
        // currentPosTemp already holds it.
        currentPosTemp.value = value
        onValueChange(value)
    }
}

// Stores the new flag in the state, then forwards it to the callback.
private class BooleanStateChange(
    val state: MutableState<Boolean>,
    val onChange: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
        onChange(value)
    }
}
