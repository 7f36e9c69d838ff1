/*
 * Onboarding screen node that passes the given name unchanged to the ScreenNode superclass
 * constructor.
 */
package gm.passion.app.shared.places.graph.nodes.onboarding;

import gm.passion.app.shared.places.graph.nodes.ScreenNode;

public final class OnboardingNode extends ScreenNode {
   public OnboardingNode(String name) {
      super(name);
   }
}
