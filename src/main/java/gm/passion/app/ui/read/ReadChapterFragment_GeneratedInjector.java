/*
 * Empty injector type that the reading fragment's component is cast to.
 */
package gm.passion.app.ui.read;

public interface ReadChapterFragment_GeneratedInjector {
}
