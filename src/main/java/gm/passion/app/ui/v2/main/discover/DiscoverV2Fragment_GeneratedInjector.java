/*
 * Empty marker interface that the fragment's component is cast to on attach.
 */
package gm.passion.app.ui.v2.main.discover;

public interface DiscoverV2Fragment_GeneratedInjector {
}
