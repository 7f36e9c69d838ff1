package gm.passion.app.shared.places.graph.nodes

interface GraphNode {
   /**
    * Implementations map the given logger name to a node name.
    */
   fun getName(logger: String = ""): String
}
