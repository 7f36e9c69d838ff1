/*
 * Implements ChaptersLocalDataSource and adds no members or state of its own.
 */
package gm.passion.app.chapters

class ChaptersMMKVDataSource : ChaptersLocalDataSource
