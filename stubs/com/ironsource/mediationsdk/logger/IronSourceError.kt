// Stand-in for the IronSource mediation SDK's error report (com.ironsource.sdk:mediationsdk, not
// served here); see IronSource.kt.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?)
