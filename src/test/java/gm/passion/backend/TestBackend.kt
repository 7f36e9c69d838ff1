package gm.passion.backend

import com.apollographql.apollo3.ApolloClient
import java.io.File
import java.nio.file.Files

/**
 * Starts the backend stand-in once for the test JVM, on a free port with a fresh copy of its data
 * file, and applies its JVM settings so the hosts the app names reach it.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer(
            File("stubs/gm/passion/backend/data.json"),
            Files.createTempDirectory("backend").toFile()
        ).start().also { server -> server.jvmSettings().forEach { (key, value) -> System.setProperty(key, value) } }
    }

    /** The first Apollo client as the app builds it once KEY_GRAPHQL_URL points here. */
    fun graphqlClient(): ApolloClient = ApolloClient.Builder().serverUrl(server.graphqlUrl).build()
}
