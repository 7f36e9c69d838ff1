/*
 * UI state for one unlock subscription option: a billing Product that may be null, and its
 * identifier.
 */
package gm.passion.app.ui.read.unlock

import gm.passion.app.data_models_billing.models.Product

data class UnlockOverlaySubUiState(
  val product: Product?,
  val identifier: String,
) {
  /**
   * A null product adds 0, so hashing never throws. equals is still the generated one over both
   * fields.
   */
  override fun hashCode(): Int = identifier.hashCode() * 31 + (product?.hashCode() ?: 0)

  override fun toString(): String = "UnlockOverlaySubUiState(identifier=$identifier, product=$product)"
}
