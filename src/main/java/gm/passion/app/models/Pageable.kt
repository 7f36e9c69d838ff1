/*
 * Declares an empty marker interface that asks nothing of implementers.
 */
package gm.passion.app.models

interface Pageable {
}
