package gm.passion.app.ui.v2.books.book_preview

suspend fun BookPreviewFragmentV2.bookPreviewFragmentV2OnViewCreated14_1() {
        val _polBookPreviewFragmentV2OnViewCreated14BookPreviewFragmentV2OnViewCreated14_11: BookPreviewFragmentV2OnViewCreated12_1_1 = BookPreviewFragmentV2OnViewCreated12_1_1(this, 2)
        // Suspends for as long as the flow keeps emitting; the enclosing repeatOnLifecycle
        // cancellation is what stops it.
        viewModel.fetchBookPreviewSections.sectionsErrorFlow.collect(_polBookPreviewFragmentV2OnViewCreated14BookPreviewFragmentV2OnViewCreated14_11)
    }
