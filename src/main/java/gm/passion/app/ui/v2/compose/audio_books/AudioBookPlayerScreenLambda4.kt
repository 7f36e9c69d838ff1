/*
 * Builds a bookmark label from a small black bookmark icon followed by the localized bookmark
 * caption in the footnote bold style.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gm.passion.app.R
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary

internal object AudioBookPlayerScreenLambda4 {

    /**
     * This lambda has no Row of its own. When it is called from a RowScope lambda, the Icon and
     * the Text are emitted into the caller's Row and sit side by side.
     */
    val content = @Composable {
        // Padding comes before size in the chain, so the icon draws at 16.dp and the 3.dp gap lies
        // outside it. The icon therefore takes 16 + 3 = 19.dp of width in the row.
        Icon(
            painter = painterResource(R.drawable.ic_bookmark_solid_labeled),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 3.dp)
                .size(16.dp),
            tint = Color.Black
        )
        Text(
            text = stringResource(R.string.audio_book_player_bookmark),
            color = TextPrimary,
            textAlign = TextAlign.Center,
            style = TextAppearanceV2.FootnoteBold
        )
    }
}
