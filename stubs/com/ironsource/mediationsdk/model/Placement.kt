// Stand-in for the IronSource mediation SDK's ad placement (not served here): the placement's
// name and the reward it gives.
package com.ironsource.mediationsdk.model

class Placement(val placementName: String, val rewardName: String, val rewardAmount: Int)
