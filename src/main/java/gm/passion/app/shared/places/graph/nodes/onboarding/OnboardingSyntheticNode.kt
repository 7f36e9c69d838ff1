/*
 * A synthetic node whose one-argument constructor picks mode 0, giving capitalized, space-free
 * names.
 */
package gm.passion.app.shared.places.graph.nodes.onboarding

import gm.passion.app.shared.places.graph.nodes.SyntheticNode

class OnboardingSyntheticNode : SyntheticNode {

    constructor(name: String) : super(name, 0)

    constructor(name: String, i: Int) : super(name, i)

}
