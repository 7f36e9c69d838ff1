package gm.passion.app.shared.core.rewards;

import java.util.List;

/**
 * Both lists are public and mutable, and stay null until assigned.
 */
public final class MPBenefitsManager {
   public List tier1Benefits;
   public List tier2Benefits;
}
