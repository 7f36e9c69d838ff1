/*
 * Separates products into exactly two kinds, SUB and INAPP.
 */
package gm.passion.app.models

enum class ProductType {
    SUB,
    INAPP
}
