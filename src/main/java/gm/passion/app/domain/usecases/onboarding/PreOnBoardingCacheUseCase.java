package gm.passion.app.domain.usecases.onboarding;

import android.content.Context;

public final class PreOnBoardingCacheUseCase {
    /**
     * Called at launch, before onboarding, with the application context. The class holds no store
     * and takes no dependencies, so there is nothing for it to fill: the call does nothing.
     */
    public void invoke(Context context) {
    }
}
