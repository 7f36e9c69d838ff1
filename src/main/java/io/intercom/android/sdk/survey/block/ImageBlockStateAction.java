/*
 * Forwards each AsyncImagePainter.State it receives to ImageBlockKt$ImageBlock$1.onImageState. It
 * passes the MutableState held since construction alongside, so the same state object goes with
 * every call.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.MutableState;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;

public final class ImageBlockStateAction implements Function1 {
    public final MutableState loadState;

    public ImageBlockStateAction(MutableState loadState) {
        this.loadState = loadState;
    }

    @Override
    public final Object invoke(Object state) {
        return ImageBlockKt$ImageBlock$1.onImageState(loadState, (AsyncImagePainter.State) state);
    }
}
