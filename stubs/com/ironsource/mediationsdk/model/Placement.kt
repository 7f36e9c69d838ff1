// Stand-in for the IronSource mediation SDK's ad placement (com.ironsource.sdk:mediationsdk, not
// served here); see IronSource.kt.
package com.ironsource.mediationsdk.model

class Placement(val placementName: String, val rewardName: String, val rewardAmount: Int)
