package gm.passion.app.shared.places.graph.rules;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClearIfNameMatchesWithRootRule {

	public final List<String> roots;

	// Kind 1 matches the reader screen; any other kind matches the main tab roots.
	public ClearIfNameMatchesWithRootRule(int kind) {
		// Every kind except 1, including 0 and negatives, yields the four tab names.
		if (kind != 1) {
			roots = CollectionsKt.listOf(new String[]{"Discover", "Library", "Rewards", "Profile"});
			return;
		}
		roots = CollectionsKt.listOf("Reader");
	}
}
