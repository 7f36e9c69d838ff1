/*
 * Fills the end-of-book area from a list of books. An empty list hides it. Otherwise a suggestions
 * view gets the reader's palette, a writer's-note line with the book name and a carousel of the
 * books. Picking a chain entry clears both containers and shows an interstitial ad; once the ad
 * closes, it opens either the chained book on the book-type screen or its chapter in a new reader.
 */
package gm.passion.app.ui.read

// Case 10 of ReadChapterFragmentStateObserver (the end-of-book suggestions with a book chain),
// moved here as it stood: it is written against another version of the reader (an interstitial
// ad manager, a book-chain callback, an onboarding book-type screen and a second read view model
// that the tree does not hold), and no observer of this version hands it a list (the fragment
// observes the recommendations with an empty handler). Out of the build; see README.
//
                10 ->  {
                    val books = p as List<Book>
                    if (books.isEmpty()) {
                        binding.endBookContainer.visibility = View.GONE
                    } else {
                        // The view is made only while the fragment has a context; without one it
                        // stays null and the apply block is skipped.
                        bookEndSuggestionsView = context?.let { BookEndSuggestionsView(it) }

                        bookEndSuggestionsView?.apply {
                            updatePalette(viewModel.themePalette)
                            // A book with no name gives an empty string, so the format still gets
                            // its argument.
                            val bookName = args.book.name ?: ""
                            tvWritersNoteBook?.text = context.getString(R.string.writers_note_book_name).format(bookName)
                            if(books.isNotEmpty()) {
                                // The carousel gets one item per book, with the cover from photo
                                // or else photoVisible and the book uid as id. After the books
                                // come one bookless item with isVisible set and then a loading
                                // item, so two books build four models.
                                carousel?.buildModelsWith { epoxyController ->
                                    books.forEach { book ->
                                        epoxyController.add(
                                            ModelCarouselSuggestion(
                                                imageUrl = book.photo?.getUrl() ?: book.photoVisible?.getUrl(),
                                                isVisible = false,
                                                book = book
                                            ).id(book.uid)
                                        )
                                    }
                                    epoxyController.add(
                                        ModelCarouselSuggestion(
                                            imageUrl = null,
                                            isVisible = true,
                                            book = null
                                        ).id("ROBO")
                                    )
                                    epoxyController.add(
                                        LoadingViewHolderModel(R.layout.item_loading_view_holder)
                                            .id("LOADING_VIEW")
                                    )
                                }
                            }
                            // On a chain pick, the chapter timer is reset and both containers are
                            // hidden and emptied before the ad, so no suggestions remain when it
                            // closes.
                            setBookCallback { chain ->
                                currentChapterMills = 0L
                                binding.nextBookFullscreen.container.apply {
                                    visibility = View.GONE
                                    removeAllViews()
                                }
                                binding.endBookContainer.apply {
                                    visibility = View.GONE
                                    removeAllViews()
                                }
                                lifecycleScope.launch {
                                    // Navigation waits for the ad's close callback; the chain's
                                    // visible type then picks the destination, and any other type
                                    // does nothing.
                                    interstitialAdManager.show(activity as Activity, onAdClosed = {
                                        when (chain.visibleType) {
                                            BOOK_CHAIN_TYPE_OPEN_BOOK -> {
                                                // Without a book uid nothing opens; with one, the
                                                // series data is marked to show the chain before the
                                                // book-type screen loads that book.
                                                chain.bookUid?.let {
                                                    viewModel.seriesData?.shouldShowChain = true
                                                    controller.navigate(
                                                        R.id.onboardBookType, bundleOf(
                                                            ONBOARD_BOOK_TYPE_BUNDLE_ARGS to OnboardBookTypeFragment.LOAD_BOOK,
                                                            ONBOARD_BOOK_TYPE_BUNDLE_BOOK_UID to it,
                                                            ONBOARD_BOOK_TYPE_BUNDLE_BOOK_SHOW_CHAIN to true
                                                        )
                                                    )
                                                }
                                            }

                                            BOOK_CHAIN_TYPE_OPEN_CHAPTER -> {
                                                lifecycleScope.launch {
                                                    // Missing uids go in as empty strings. The read
                                                    // arguments are taken after startReading returns,
                                                    // and the old read destination is popped inclusively
                                                    // first so the new reader replaces it instead of
                                                    // stacking on it.
                                                    readViewModel.startReading(null, chain.bookUid ?: "", chain.chapUid ?: "", null)
                                                    controller.popBackStack(R.id.read, true)
                                                    controller.navigate(
                                                        R.id.action_global_v2_read,
                                                        readViewModel.getReadArguments()
                                                    )
                                                }
                                            }

                                            else -> {}
                                        }
                                    })
                                }
                            }

                        }

                        // The container is emptied first so it holds only this view.
                        binding.endBookContainer.removeAllViews()
                        binding.endBookContainer.addView(bookEndSuggestionsView)
                        binding.endBookContainer.visibility = View.VISIBLE
                    }
                }
