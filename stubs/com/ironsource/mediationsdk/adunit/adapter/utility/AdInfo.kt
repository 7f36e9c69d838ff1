// Stand-in for the IronSource mediation SDK's ad description (not served here); the app reads
// none of it.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdInfo
