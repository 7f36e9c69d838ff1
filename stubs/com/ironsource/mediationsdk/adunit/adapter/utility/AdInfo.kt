// Stand-in for the IronSource mediation SDK's ad description (com.ironsource.sdk:mediationsdk, not
// served here); see IronSource.kt. The stand-in never loads an ad, so none is made.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo(val adUnit: String)
