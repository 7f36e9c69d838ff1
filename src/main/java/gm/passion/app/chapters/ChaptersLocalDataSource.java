/*
 * Empty interface that declares no methods, so any class can implement it.
 */
package gm.passion.app.chapters;

public interface ChaptersLocalDataSource {
}
