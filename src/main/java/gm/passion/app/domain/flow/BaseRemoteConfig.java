/*
 * Declares an empty interface with no methods to implement.
 */
package gm.passion.app.domain.flow;

public interface BaseRemoteConfig {
}
