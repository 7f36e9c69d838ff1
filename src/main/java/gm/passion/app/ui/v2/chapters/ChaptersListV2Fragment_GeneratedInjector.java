/*
 * Empty interface that the fragment's generated component is cast to during injection.
 */
package gm.passion.app.ui.v2.chapters;

public interface ChaptersListV2Fragment_GeneratedInjector {
}
