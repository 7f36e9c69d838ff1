// Stand-in for Fole's Config (io.github.bffcorreia:fole): the fold and unfold callback.
package io.github.bffcorreia.fole

class Config {
    interface Callback {
        fun onFold(text: String)
        fun onUnfold(text: String)
    }
}
