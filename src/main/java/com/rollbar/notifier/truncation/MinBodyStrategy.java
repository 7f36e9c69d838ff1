/*
 * Shrinks a Payload whose body holds a single Trace or a TraceChain by cutting stack frames and
 * trimming exception details, and returns w.none() for every other body. truncate picks the body
 * kind and sends each Trace through truncateTrace. If any part changed, payloadWithContent
 * rebuilds the payload around the new content. Each step returns w.none() when nothing changed,
 * and w.truncated(...) wrapping the rebuilt value otherwise.
 */
package com.rollbar.notifier.truncation;

import com.adcolony.sdk.w;
import com.rollbar.api.payload.Payload;
import com.rollbar.api.payload.data.Data;
import com.rollbar.api.payload.data.body.Body;
import com.rollbar.api.payload.data.body.BodyContent;
import com.rollbar.api.payload.data.body.ExceptionInfo;
import com.rollbar.api.payload.data.body.Trace;
import com.rollbar.api.payload.data.body.TraceChain;

import java.util.ArrayList;
import java.util.List;

public final class MinBodyStrategy implements TruncationStrategy {
    /**
     * Static and shared by every call; truncateTrace cuts frame lists through its truncateFrames
     * method.
     */
    public static final FramesStrategy FRAMES_STRATEGY = new FramesStrategy(1, 1);

    /**
     * Copies payload, its data and its body through their builders and swaps in only the body
     * content, so all other fields carry over. Expects payload.getData() and its body to be
     * non-null, which truncate checks before calling.
     */
    public static w payloadWithContent(Payload payload, BodyContent bodyContent) {
        Payload truncatedPayload;
        truncatedPayload = new Payload.Builder(payload).data(new Data.Builder(payload.getData()).body(new Body.Builder(payload.getData().getBody()).bodyContent(bodyContent).build()).build()).build();
        return w.truncated(truncatedPayload);
    }

    public static w truncateTrace(Trace trace) {
        String str;
        List frames = trace.getFrames();
        boolean truncated = false;
        // Only traces with three or more frames are cut; a trace of two frames keeps its list as
        // it is.
        if (trace.getFrames().size() > 2) {
            frames = MinBodyStrategy.FRAMES_STRATEGY.truncateFrames(trace.getFrames());
            truncated = true;
        }
        w ofException = w.none();
        ExceptionInfo exception = trace.getException();
        if (exception != null) {
            // Drop the description and cap the message at 255 characters
            boolean exceptionTruncated = false;
            String description = exception.getDescription();
            if (description != null) {
                description = null;
                exceptionTruncated = true;
            }
            String message = exception.getMessage();
            // Example: a 300-character message becomes its first 255 characters, while a message
            // of 255 or fewer is kept as is.
            if (message != null && message.length() > 255) {
                str = message.substring(0, 255);
                exceptionTruncated = true;
            } else {
                str = message;
            }
            // A new ExceptionInfo is built only when the description or the message changed, so an
            // exception with neither leaves ofException as w.none().
            if (exceptionTruncated) {
                ofException = w.truncated(new ExceptionInfo.Builder(exception).description(description).message(str).build());
            }
        }
        if (ofException.b) {
            exception = (ExceptionInfo) ofException.a_4;
            truncated = true;
        }
        // With neither the frames nor the exception changed, the trace is reported as untouched
        // rather than rebuilt.
        if (!truncated) {
            return w.none();
        }
        return w.truncated(new Trace.Builder(trace).frames(frames).exception(exception).build());
    }

    @Override
    public final w truncate(Payload payload) {
        if (payload == null || payload.getData() == null || payload.getData().getBody() == null) {
            return w.none();
        }
        BodyContent contents = payload.getData().getBody().getContents();
        if (contents instanceof TraceChain) {
            TraceChain traceChain = (TraceChain) contents;
            ArrayList arrayList = new ArrayList();
            boolean truncated = false;
            // Unchanged traces are added as the same objects and order is kept, so the rebuilt
            // chain lines up one-to-one with the original.
            for (Trace trace : traceChain.getTraces()) {
                w result = truncateTrace(trace);
                if (result.b) {
                    arrayList.add(result.a_4);
                    truncated = true;
                } else {
                    arrayList.add(trace);
                }
            }
            if (!truncated) {
                return w.none();
            }
            return payloadWithContent(payload, new TraceChain.Builder(traceChain).traces(arrayList).build());
        } else if (!(contents instanceof Trace)) {
            return w.none();
        } else {
            w result = truncateTrace((Trace) contents);
            if (!result.b) {
                return w.none();
            }
            return payloadWithContent(payload, (BodyContent) result.a_4);
        }
    }
}
