/*
 * Serves both as a stack-trace trimmer and as a payload truncation step. classId picks the
 * trimming mode in getTrimmedStackTrace: 2 keeps a fixed number of frames from the start and the
 * end, and any other value collapses repeated cycles of frames. stringLength bounds both modes and
 * is also the limit that truncate passes to Payload.truncateStrings.
 */
package com.rollbar.notifier.truncation;

import com.adcolony.sdk.w;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.rollbar.api.payload.Payload;

import java.util.HashMap;

public final class StringsStrategy implements StackTraceTrimmingStrategy, TruncationStrategy {

    public final int classId;
    public final int stringLength;

    /**
     * The limit comes first and the mode second, the reverse of the field order.
     */
    public StringsStrategy(int stringLength, int i) {
        this.classId = i;
        this.stringLength = stringLength;
    }

    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stringElements) {

        int i = classId;
        if (i != 2) {
            // Collapse repeated frame cycles, keeping a limited number of repetitions
            HashMap simulatedStack = new HashMap<>();
            StackTraceElement[] newStack = new StackTraceElement[stringElements.length];
            int newStackSize = 0;
            int count = 1;
            int currentIndex = 0;
            while (currentIndex < stringElements.length) {
                StackTraceElement frame = stringElements[currentIndex];
                Integer existedAtIndex = (Integer) simulatedStack.get(frame);
                boolean validIndex = false;
                int depth = 0;
                if (existedAtIndex != null) {
                    int elementIndex = existedAtIndex.intValue();
                    depth = currentIndex - elementIndex;
                    // A repeat is checked only when the whole candidate cycle fits before the end
                    // of the array.
                    if (currentIndex + depth <= stringElements.length) {
                        int offset = 0;
                        while (true) {
                            if (offset >= depth) {
                                validIndex = true;
                                break;
                            }
                            if (!stringElements[elementIndex + offset].equals(stringElements[currentIndex + offset])) {
                                break;
                            }
                            offset++;
                        }
                    }
                }
                int nextIndex;
                // Worked example with stringLength 2 and frames A B A B A B: A and B are copied
                // singly, and the cycle at index 2 is copied once more, raising count to 2. The
                // cycle at index 4 is skipped, giving A B A B.
                if (validIndex) {
                    int loopSize = currentIndex - existedAtIndex;
                    if (count < this.stringLength) {
                        System.arraycopy(stringElements, currentIndex, newStack, newStackSize, loopSize);
                        newStackSize += loopSize;
                        count++;
                    }
                    nextIndex = currentIndex + depth;
                } else {
                    newStack[newStackSize] = stringElements[currentIndex];
                    newStackSize++;
                    // A frame outside a cycle resets the repetition count, so a later cycle gets
                    // its own allowance.
                    count = 1;
                    nextIndex = currentIndex + 1;
                }
                simulatedStack.put(frame, currentIndex);
                currentIndex = nextIndex;
            }
            StackTraceElement[] array = new StackTraceElement[newStackSize];
            System.arraycopy(newStack, 0, array, 0, newStackSize);
            // When nothing was dropped, including for an empty array, the input array itself is
            // returned instead of the copy.
            return newStackSize < stringElements.length ? array : stringElements;
        } else {
            // Keep frames from the start and the end, up to the length limit
            if (stringElements.length <= this.stringLength) {
                return stringElements;
            }
            // Example: stringLength 5 with 10 frames gives frontHalf 2 and backHalf 3. Frames 0 to
            // 2 are copied from the start and frames 8 to 9 from the end, so backHalf sets the
            // count taken from the start.
            int frontHalf = this.stringLength / 2;
            int backHalf = this.stringLength - frontHalf;
            StackTraceElement[] fixed = new StackTraceElement[this.stringLength];
            System.arraycopy(stringElements, 0, fixed, 0, backHalf);
            System.arraycopy(stringElements, stringElements.length - frontHalf, fixed, backHalf, frontHalf);
            return fixed;
        }
    }

    @Override
    public final w truncate(Payload payload) {
        if (payload == null || payload.getData() == null) {
            return w.none();
        }
        // Wrapped with w.truncated whenever payload and data are present, without comparing the
        // result with the input.
        return w.truncated(payload.truncateStrings(stringLength));
    }
}
