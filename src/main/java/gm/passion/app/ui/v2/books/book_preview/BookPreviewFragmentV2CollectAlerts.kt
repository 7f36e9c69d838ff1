package gm.passion.app.ui.v2.books.book_preview

suspend fun BookPreviewFragmentV2.bookPreviewFragmentV2OnViewCreated8_1_1() {
        val _polBookPreviewFragmentV2OnViewCreated8BookPreviewFragmentV2OnViewCreated8_1_1_1: BookPreviewFragmentV2OnViewCreated8_1_1_1 = BookPreviewFragmentV2OnViewCreated8_1_1_1(fragment=this)
        // Effects are handled one at a time, in emission order, on this coroutine.
        viewModel.alertFlow.collect(_polBookPreviewFragmentV2OnViewCreated8BookPreviewFragmentV2OnViewCreated8_1_1_1)
    }
