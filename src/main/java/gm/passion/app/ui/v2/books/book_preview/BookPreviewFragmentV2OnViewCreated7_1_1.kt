package gm.passion.app.ui.v2.books.book_preview

suspend fun BookPreviewFragmentV2.bookPreviewFragmentV2OnViewCreated7_1_1() {
        val _polBookPreviewFragmentV2OnViewCreated7BookPreviewFragmentV2OnViewCreated7_1_11: BookPreviewFragmentV2OnViewCreated12_1_1 = BookPreviewFragmentV2OnViewCreated12_1_1(this, 3)
        // Collection ends only when the flow completes or the launching scope is cancelled.
        viewModel.fetchBookPreviewSections.sectionsFlow.collect(_polBookPreviewFragmentV2OnViewCreated7BookPreviewFragmentV2OnViewCreated7_1_11)
    }
