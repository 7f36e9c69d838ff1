/*
 * An empty marker interface that declares no members for implementers to supply.
 */
package gm.passion.app.models

interface PurchaseStateViewData
