package gm.passion.app.shared.profile.data.source.save_handlers;

import java.util.Map;

import kotlin.coroutines.Continuation;

public abstract interface MPSaveHandler {
    public abstract String getHandlerType();

    /**
     * Kotlin suspend signature: returns the result, or a suspension marker and later resumes
     * through the continuation.
     */
    public abstract Object savePartial(Map userData, Continuation $completion);
}
