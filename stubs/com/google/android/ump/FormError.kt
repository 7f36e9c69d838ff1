// Stand-in for Google's User Messaging Platform (see ConsentInformation.kt): why an update failed.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
