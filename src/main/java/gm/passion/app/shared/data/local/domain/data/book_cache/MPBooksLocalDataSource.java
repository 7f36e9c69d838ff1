/*
 * Empty final class with no fields or methods; it has no behavior yet.
 */
package gm.passion.app.shared.data.local.domain.data.book_cache;

public final class MPBooksLocalDataSource {
}
