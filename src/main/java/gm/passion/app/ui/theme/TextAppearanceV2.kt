/*
 * Every v2 text style is built through one helper, so the styles differ only in size in sp, weight
 * and, for one serif headline, font family.
 */
package gm.passion.app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import gm.passion.app.ui.AlbertSans
import gm.passion.app.ui.CrimsonPro

/** The text styles of the v2 screens: a size step (title, headline, subhead, ...) and a weight. */
object TextAppearanceV2 {
    /**
     * The family defaults to AlbertSans; the size is an Int turned into sp, so it follows the
     * user's font scale.
     */
    private fun style(size: Int, weight: FontWeight, family: FontFamily = AlbertSans) =
        TextStyle(fontFamily = family, fontWeight = weight, fontSize = size.sp)

    /**
     * The title steps run from 34 down to 20 sp, and every title is ExtraBold.
     */
    val Title1LargeExtraBold = style(34, FontWeight.ExtraBold)
    val Title1_5LargeExtraBold = style(30, FontWeight.ExtraBold)
    val Title1ExtraBold = style(28, FontWeight.ExtraBold)
    val Title2LargeExtraBold = style(24, FontWeight.ExtraBold)
    val Title2ExtraBold = style(22, FontWeight.ExtraBold)
    val Title3ExtraBold = style(20, FontWeight.ExtraBold)

    val Headline3SemiBold = style(18, FontWeight.SemiBold)
    /**
     * It matches Headline3SemiBold except for the CrimsonPro family, the only style that overrides
     * the default family.
     */
    val Headline3SerifSemiBold = style(18, FontWeight.SemiBold, CrimsonPro)
    val HeadlineRegular = style(17, FontWeight.Normal)
    val HeadlineMedium = style(17, FontWeight.Medium)
    val HeadlineSemiBold = style(17, FontWeight.SemiBold)
    val HeadlineBold = style(17, FontWeight.Bold)
    val HeadlineExtraBold = style(17, FontWeight.ExtraBold)
    val Headline2Regular = style(16, FontWeight.Normal)
    val Headline2Medium = style(16, FontWeight.Medium)
    /**
     * This builds the same style as Headline2Medium, 16 sp Medium.
     */
    val BodyMedium = style(16, FontWeight.Medium)

    val SubheadRegular = style(15, FontWeight.Normal)
    val SubheadMedium = style(15, FontWeight.Medium)
    val SubheadSemiBold = style(15, FontWeight.SemiBold)

    val FootnoteMedium = style(13, FontWeight.Medium)
    val FootnoteBold = style(13, FontWeight.Bold)
    val FootnoteExtraBold = style(13, FontWeight.ExtraBold)
    /**
     * 12 sp Medium, the only step at that size.
     */
    val LabelMebium = style(12, FontWeight.Medium)

    /**
     * The caption steps are 11 sp, the smallest size here.
     */
    val Caption2Regular = style(11, FontWeight.Normal)
    val Caption2Medium = style(11, FontWeight.Medium)
    val Caption2SemiBold = style(11, FontWeight.SemiBold)
    val Caption2Bold = style(11, FontWeight.Bold)
}
