/*
 * Collects the view model's errFlow, passing each item to ErrorCollector in mode 0.
 */
package gm.passion.app.ui.purchases

class ErrFlowCollectBlock(private val fragment: PurchasesFragment2) {
    suspend fun execute() {
        fragment.viewModel.errFlow.collect(ErrorCollector(fragment, 0))
    }
}
