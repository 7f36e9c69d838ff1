// Stand-in for Google's User Messaging Platform (see ConsentInformation.kt): the parameters of a
// consent update request; the app sets none.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
