/*
 * Implements MPSaveHandler under the type key "graphql_save_handler". savePartial logs the given
 * map under the "sharedProfile" tag and returns a MPSavePartialResponse built from true and an
 * empty string, without ever suspending.
 */
package gm.passion.app.shared.profile.data.source.save_handlers;

import gm.passion.app.util.extensions.LogExtensionsKt;

import gm.passion.app.shared.profile.data.source.models.MPSavePartialResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

public final class MPGraphqlSaveHandler implements MPSaveHandler {

    @Override
    public final String getHandlerType() {
        return "graphql_save_handler";
    }

    @Override
    public final Object savePartial(Map userData, Continuation $completion) {
        LogExtensionsKt.tagD("sharedProfile", "saving to Graphql:" + userData);
        return new MPSavePartialResponse(true, "");
    }
}
