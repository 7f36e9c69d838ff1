/*
 * No-argument function capturing a CarouselPageSize; invoke returns CarouselKt$Carousel$4.b called
 * with that page size.
 */
package androidx.compose.material3.carousel;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {
    public final CarouselPageSize a;

    public f_2(CarouselPageSize pageSize) {
        this.a = pageSize;
    }

    @Override
    public final Object invoke() {
        return CarouselKt$Carousel$4.b(this.a);
    }
}
