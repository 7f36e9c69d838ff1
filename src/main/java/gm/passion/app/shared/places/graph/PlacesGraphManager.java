/*
 * Holds three raw, untyped lists that start empty. Only registeredRules can be reached from
 * outside.
 */
package gm.passion.app.shared.places.graph;

import java.util.ArrayList;

public final class PlacesGraphManager {

	private final ArrayList connections = new ArrayList<>();

	private final ArrayList lastClearedForRules = new ArrayList<>();

	public final ArrayList registeredRules = new ArrayList<>();
}
