/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package gm.passion.app.shared.core.configuration.domain.flow;

public interface ConfigProvider {
}
