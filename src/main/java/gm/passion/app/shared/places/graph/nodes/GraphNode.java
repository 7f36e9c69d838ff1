package gm.passion.app.shared.places.graph.nodes;

public interface GraphNode {
   /**
    * Implementations map the given value to a node name.
    */
   public String getName(String value);
}
