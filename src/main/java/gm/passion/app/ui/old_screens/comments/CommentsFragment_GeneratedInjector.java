/*
 * Empty marker interface that the comments fragment's component is cast to when the fragment
 * attaches.
 */
package gm.passion.app.ui.old_screens.comments;

public interface CommentsFragment_GeneratedInjector {
}
