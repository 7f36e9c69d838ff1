package gm.passion.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy$1;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy$None;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Each override casts the superclass result back to GlideRequest so chained calls keep this type;
 * GlideRequests.as always builds a GlideRequest, so the casts hold for requests made there.
 */
public final class GlideRequest extends RequestBuilder {
    public GlideRequest(
            Glide glide,
            RequestManager requestManager,
            Class transcodeClass,
            Context context
    ) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * A decoder goes through loadGeneric rather than a dedicated load overload.
     */
    @Override
    public final RequestBuilder load(GifDecoder decoder) {
        return (GlideRequest) loadGeneric(decoder);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions val) {
        return (GlideRequest) super.apply(val);
    }

    @Override
    public final RequestBuilder addListener() {
        return (GlideRequest) super.addListener();
    }

    @Override
    public final RequestBuilder clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy$1 strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions priority() {
        return (GlideRequest) super.priority();
    }

    @Override
    public final BaseRequestOptions skipMemoryCache() {
        return (GlideRequest) super.skipMemoryCache();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    /**
     * Writes the downsample option directly instead of calling the superclass method.
     */
    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy$None val) {
        return (GlideRequest) set(DownsampleStrategy.OPTION, val);
    }

    @Override
    public final BaseRequestOptions signature(ObjectKey key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public final BaseRequestOptions set(Option option, DownsampleStrategy$None val) {
        return (GlideRequest) super.set(option, val);
    }

    /**
     * The true flag passed to transform marks the crop as optional.
     */
    @Override
    public final BaseRequestOptions transform$1(CenterCrop crop) {
        return (GlideRequest) transform(crop, true);
    }

    @Override
    public final BaseRequestOptions useAnimationPool() {
        return (GlideRequest) super.useAnimationPool();
    }

    /**
     * The no-argument form always applies DiskCacheStrategy.ALL.
     */
    public final GlideRequest diskCacheStrategy() {
        return (GlideRequest) super.diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Sets the lock flag directly and returns this object, without calling the superclass.
     */
    @Override
    public final BaseRequestOptions lock() {
        isLocked = true;
        return this;
    }
}
