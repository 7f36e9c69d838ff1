package gm.passion.app.shared.places.graph.nodes

class ScreenNode : GraphNode {
    private val screenName: String
    private var props: Any? = null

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
        // A section node keeps an empty screen name and holds the section in props, so getName
        // turns "Top Picks" into "TopPicksScreen".
        clazz = Class.FANCY
        this.screenName = ""
        this.props = sectionName
    }

    override fun getName(logger: String): String {
        return when (clazz) {
            Class.SIMPLE -> screenName
            // props is a String here, set by the section constructor.
            Class.FANCY -> screenName + (props as String?)!!.replace(" ", "") + "Screen"
        }
    }

    fun getProps() : Map<String, Any?>? {
        when (clazz) {
            Class.SIMPLE -> {
                @Suppress("UNCHECKED_CAST")
                return props as Map<String, Any?>?
            }
            Class.FANCY -> return null
        }
    }

    override fun toString(): String {
        return when (clazz) {
            Class.SIMPLE -> screenName
            Class.FANCY -> getName("")
        }
    }

}
