/*
 * Empty final class with no fields, constructors or methods declared beyond the defaults.
 */
package gm.passion.app.shared.core.configuration.domain;

public final class MPRemoteConfigProvider {
}
