/*
 * Collects errorsState from the error use case through ErrorCollector in its ErrorMessageState
 * mode.
 */
package gm.passion.app.ui.purchases

class ErrorsStateCollectBlock(private val fragment: PurchasesFragment2) {
    suspend fun execute() {
        fragment.viewModel.errorsFlowUseCase.errorsState.collect(ErrorCollector(fragment, 1))
    }
}
