/*
 * Exposes each player screen piece as a typed composable property. Each property's body only calls
 * the matching lambda from AudioBookPlayerScreenLambdas, AudioBookPlayerScreenLambda4 or
 * AudioBookPlayerScreenLambda5, so changing a piece means editing that lambda.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsAudioBookPlayerScreen {

    val lambda_1: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerScreenLambdas.close() }

    val lambda_2: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerScreenLambdas.menu() }

    val lambda_3: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerScreenLambdas.chapterList() }

    /**
     * This property is typed with a RowScope receiver, so it fits slots that run inside a Row. The
     * body ignores the receiver, and the bookmark icon and caption are emitted into that Row.
     */
    val lambda_4: @Composable (RowScope.() -> Unit) =
        @Composable { AudioBookPlayerScreenLambda4.content() }

    val lambda_5: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerScreenLambda5.content() }

    val lambda_6: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerScreenLambdas.slider() }

    val lambda_7: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerScreenLambdas.controls() }

    val lambda_8: @Composable (() -> Unit) =
        @Composable { AudioBookPlayerScreenLambdas.footer() }
}
