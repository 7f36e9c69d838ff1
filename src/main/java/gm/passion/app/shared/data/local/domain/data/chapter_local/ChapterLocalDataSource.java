/*
 * Declares an empty final class with no fields or methods.
 */
package gm.passion.app.shared.data.local.domain.data.chapter_local;

public final class ChapterLocalDataSource {

}
