/*
 * Works out what a chapter costs. A book-specific override from the alt price config is used only
 * when the chapter's book is listed there and passes the eligibility check. Otherwise the
 * chapter's own pricing applies, falling back to the remote default price.
 */
package gm.passion.app.usecases

import gm.passion.app.domain.providers.AltChapterPriceDataConfigProvider
import gm.passion.app.domain.providers.ChapterPriceConfigProvider
import gm.passion.app.models.Chapter
import gm.passion.app.models.responses.AltBookWithChaptersPrice
import gm.passion.app.models.responses.FirebaseDynamicChapterPriceDataResponse

class GetChapterPriceUseCase(
  private val firebasePriceConfigProvider: ChapterPriceConfigProvider,
  private val altChapterPriceDataConfigProvider: AltChapterPriceDataConfigProvider,
  private val isEligibleForAltChapterPricesUseCase: IsEligibleForAltChapterPricesUseCase
) {
  /**
   * A null chapter gets the config default, and a free chapter costs 0 even if it has a price;
   * otherwise its own price, or the default when unset.
   */
  suspend fun getChapterPriceWithoutPersonalization(chapter: Chapter?): Int {
    val defaultPrice = firebasePriceConfigProvider.provideConfig().price
    return when {
      chapter == null -> defaultPrice
      chapter.isFree -> 0
      else -> chapter.price ?: defaultPrice
    }
  }

  suspend operator fun invoke(chapter: Chapter?): Int {
    val bookId = chapter?.bookUid.orEmpty()

    val altBookWithChaptersPrice =
      (altChapterPriceDataConfigProvider
        .provideConfig() as FirebaseDynamicChapterPriceDataResponse)
        .books
        ?.find { it.bookId == bookId }
        ?: return getChapterPriceWithoutPersonalization(chapter)

    if (!isEligibleForAltChapterPricesUseCase(
        altBookWithChaptersPrice
      )) { return getChapterPriceWithoutPersonalization(chapter) }

    // A missing position counts as 1, so a null chapter takes the price of the last group listing
    // 1.
    val position = chapter?.position ?: 1L

    // The last alt chapter group listing this position decides the price; -1 means none does.
    val price = altBookWithChaptersPrice.altChapters
      .findLast { altChapters ->
        altChapters.chapters.any { it.toLong() == position }
      }
      ?.price ?: -1

    // A configured price of 0 is kept, because only -1 falls back.
    return when {
      price > -1 -> price
      else -> getChapterPriceWithoutPersonalization(chapter)
    }
  }
}
