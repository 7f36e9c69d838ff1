package gm.passion.app.shared.core.rewards.models

/**
 * Value equality: same type, coefficient and tiers compare equal.
 */
data class MPBenefit(
    val benefitType: String,
    val benefitCoefficient: Int,
    val activeTier: List<Int>, // list of possible hierarchies where the particular benefit can be used
)
