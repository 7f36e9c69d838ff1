/*
 * Declares an empty abstract class that has no abstract members.
 */
package gm.passion.app.shared.data.local.domain.data.chapters_cache;

public abstract class ChaptersLocalDataSource {

}
