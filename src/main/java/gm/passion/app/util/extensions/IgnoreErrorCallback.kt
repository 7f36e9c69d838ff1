package gm.passion.app.util.extensions

/** Callback that ignores its argument. */
object IgnoreErrorCallback : (Any?) -> Unit {
    /**
     * Being an object, one shared instance serves every caller.
     */
    override fun invoke(p1: Any?) {
    }
}
