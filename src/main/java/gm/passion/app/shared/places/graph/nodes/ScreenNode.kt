package gm.passion.app.shared.places.graph.nodes

open class ScreenNode : GraphNode {
    private val screenName: String
    private var sectionName: String? = null

    private enum class Class {
        SIMPLE,
        FANCY
    }

    private val clazz: Class

    constructor(screenName: String) {
        clazz = Class.SIMPLE
        this.screenName = screenName
    }

    // The Int argument only tells this constructor apart from the one above
    constructor(sectionName: String, i: Int) {
        // A section node keeps an empty screen name and holds the section name, so getName turns
        // "Top Picks" into "TopPicksScreen".
        clazz = Class.FANCY
        this.screenName = ""
        this.sectionName = sectionName
    }

    override fun getName(logger: String): String {
        return when (clazz) {
            Class.SIMPLE -> screenName
            // sectionName is set by the section constructor.
            Class.FANCY -> screenName + sectionName!!.replace(" ", "") + "Screen"
        }
    }

    /** Details of a screen node (book name, chapter position); a section node has none. */
    var props: Map<String, String>? = null
        get() = when (clazz) {
            Class.SIMPLE -> field
            Class.FANCY -> null
        }

    override fun toString(): String {
        return when (clazz) {
            Class.SIMPLE -> screenName
            Class.FANCY -> getName("")
        }
    }

}
