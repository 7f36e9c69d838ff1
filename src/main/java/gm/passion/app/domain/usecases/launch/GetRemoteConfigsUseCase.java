/*
 * An empty final class with no fields, methods or behavior.
 */
package gm.passion.app.domain.usecases.launch;

public final class GetRemoteConfigsUseCase {
}
