// Stand-in for the IronSource mediation SDK's error (not served here): a code and a message.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?) {
    override fun toString(): String = "errorCode:$errorCode, errorMessage:$errorMessage"
}
