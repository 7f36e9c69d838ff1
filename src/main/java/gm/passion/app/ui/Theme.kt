/*
 * Defines three Compose font families from bundled font resources, each mapping a resource to the
 * weight it serves, so that text styled with a family and a weight picks the matching file.
 */
package gm.passion.app.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import gm.passion.app.R

val Nunito = FontFamily(
  Font(R.font.nunito_regular, FontWeight.Normal),
  Font(R.font.nunito_semibold, FontWeight.SemiBold),
  Font(R.font.nunito_bold, FontWeight.Bold),
  Font(R.font.nunito_extrabold, FontWeight.ExtraBold),
  Font(R.font.nunito_black, FontWeight.Black)
)

val AlbertSans = FontFamily(
  Font(R.font.albert_sans_regular, FontWeight.Normal),
  Font(R.font.albert_sans_semibold, FontWeight.SemiBold),
  Font(R.font.albert_sans_bold, FontWeight.Bold),
  Font(R.font.albert_sans_extrabold, FontWeight.ExtraBold),
  Font(R.font.albert_sans_medium, FontWeight.Medium),
  Font(R.font.albert_sans_black, FontWeight.Black)
)

/**
 * Only a SemiBold face is registered here, so any weight asked of this family has to be served
 * from that one file.
 */
val CrimsonPro = FontFamily(
  Font(R.font.crimson_pro_semibold, FontWeight.SemiBold)
)
