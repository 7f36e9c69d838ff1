/*
 * A stateless one-argument function that casts its input to List and returns
 * BlockViewKt.handleBlockList of it.
 */
package io.intercom.android.sdk.survey.block;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BlockListAction implements Function1 {
    @Override
    public final Object invoke(Object list) {
        return BlockViewKt.handleBlockList((List) list);
    }
}
