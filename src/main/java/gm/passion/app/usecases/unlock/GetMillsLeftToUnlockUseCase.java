/*
 * Contains no fields or methods; instances carry no data or behavior.
 */
package gm.passion.app.usecases.unlock;

public final class GetMillsLeftToUnlockUseCase {
}
