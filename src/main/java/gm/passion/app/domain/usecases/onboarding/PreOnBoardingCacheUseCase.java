package gm.passion.app.domain.usecases.onboarding;

public final class PreOnBoardingCacheUseCase {
}
