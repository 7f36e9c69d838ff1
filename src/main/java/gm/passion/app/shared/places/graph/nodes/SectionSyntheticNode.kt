/*
 * Names a graph node after a section with its spaces removed, so "Top Picks" gives "TopPicks".
 */
package gm.passion.app.shared.places.graph.nodes

class SectionSyntheticNode(private val sectionName: String) : GraphNode {

    override fun getName(logger: String): String {
        return sectionName.replace(" ", "")
    }

    override fun toString(): String {
        return getName("")
    }

}
