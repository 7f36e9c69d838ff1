package com.linkedin.audiencenetwork.core.networking

/**
 * A HTTP Request.
 */
public class HttpRequest(public val url: String) {
    /**
     * The method for sending HTTP requests.
     */
    public enum class Method {
        GET, POST, PUT, DELETE, HEAD
    }

    /**
     * The HTTP method to be used.
     */
    public var method: Method = Method.POST

    /**
     * The headers of methods.
     */
    public var headers: Map<String, String> = mutableMapOf()

    /**
     * The body of the request [HttpRequestBody] if any.
     */
    public var body: HttpRequestBody? = null

    /**
     * Whether or not request should be retried upon failure
     * Default is false
     * */
    public var shouldRetryRequest: Boolean = false

    /**
     * Optional property to allow for more specific logging of requests
     */
    public var tag: String? = null

    /**
     * Format a HttpRequest into a string that can be executed as a cURL command.
     */
    override fun toString(): String {
        // Builds a single line, for example a GET to x with one header gives curl -X GET 'x' -H
        // 'A: b'.
        val builder = StringBuilder()
        builder.append("curl")

        builder.append(" -X ${method.name}")

        builder.append(" '$url'")

        // Each header becomes its own -H argument, in map iteration order.
        headers.forEach { entry ->
            builder.append(" -H '${entry.key}: ${entry.value}'")
        }

        // Relies on the body's own toString(), and no -d flag is added here.
        body?.let {
            builder.append(" $body")
        }
        return builder.toString()
    }
}
