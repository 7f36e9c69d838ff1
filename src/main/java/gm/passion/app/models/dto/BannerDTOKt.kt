/*
 * Maps BannerDTO to BannerSlide, converting book through toBook only when present.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.BannerSlide

fun BannerDTO.toBannerSlide() = BannerSlide(
	bannerId = bannerId,
	cover = cover,
	source = source,
	book = book?.toBook(),
	ad = ad
)
