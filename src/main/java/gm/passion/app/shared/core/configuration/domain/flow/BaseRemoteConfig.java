/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package gm.passion.app.shared.core.configuration.domain.flow;

public interface BaseRemoteConfig {
}
