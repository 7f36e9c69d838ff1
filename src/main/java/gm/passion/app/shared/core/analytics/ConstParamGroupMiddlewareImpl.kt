/*
 * Holds a named, growable list of constant-parameter middleware. Both lateinit fields must be set
 * before any method is called. getConstParams ignores the logger name and returns the same list
 * for every logger.
 */
package gm.passion.app.shared.core.analytics

class ConstParamGroupMiddlewareImpl: ConstParamGroupMiddleware {
    lateinit var groupName: String
    lateinit var list: ArrayList<ConstParamMiddleware>

    override fun addConstParamMiddleware(middleware: ConstParamMiddleware) {
        list.add(middleware)
    }

    override fun getConstParams(logger: String): ArrayList<ConstParamMiddleware> {
        return list
    }

    override fun getConstParamGroupName(): String {
        return groupName
    }
}
