/*
 * Empty marker interface; TagBooksListFragment3's component is cast to it on attach.
 */
package gm.passion.app.ui.old_screens.tags;

public interface TagBooksListFragment3_GeneratedInjector {
}
