package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base implementation of {@link ScarAdapter} that delegates loading, consent and signal
 * collection to the loader and shows ads kept by placement.
 */
public abstract class BaseScarAdapter implements ScarAdapter {

    /**
     * Loader that the load, consent and signal calls are delegated to.
     */
    protected oa.c_2 loader;

    /**
     * Error handler responsible for handling adapter errors.
     */
    protected d_2 errorHandler;

    /**
     * Ad that is currently being shown by the adapter.
     */
    protected na.a_2 currentAd;

    /**
     * Retrieved ads, keyed by placement id.
     */
    protected Map adsByPlacement = new ConcurrentHashMap();

    /**
     * loader is not assigned here. It must be set before loadAd, setConsent or collectSignals,
     * because each of them dereferences it.
     */
    public BaseScarAdapter(d_2 errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void loadAd(Context context, String adUnitId, na.d_2 requestBuilder, oa.b_2 loaderListener) {
        loader.a(context, adUnitId, requestBuilder, loaderListener);
    }

    @Override
    public void setConsent(Context context, boolean isConsentGiven, oa.b_2 loaderListener) {
        loader.b(context, isConsentGiven, loaderListener);
    }

    @Override
    public void collectSignals(Context context, List types, oa.b_2 signalCollectionLoaderListener) {
        loader.c(context, types, signalCollectionLoaderListener);
    }

    @Override
    public void showAd(final Activity activity, String adUnitId, String placementId) {
        // ConcurrentHashMap rejects null keys, so a null placementId throws here and never reaches
        // the error path.
        na.a_2 ad = (na.a_2) adsByPlacement.get(placementId);
        // A missing ad goes to the error handler, and currentAd keeps its previous value.
        if (ad == null) {
            d_2 errorHandler = this.errorHandler;
            ScarAdapterError error = ScarAdapterError.noAdError(placementId, adUnitId, "Could not find ad for placement '" + placementId + "'.");
            errorHandler.handleError(error);
            return;
        }
        this.currentAd = ad;
        // The runnable reads the currentAd field when it runs, not the local ad. A later showAd
        // that lands first therefore decides which ad is shown.
        l_2.a(new Runnable() {
            @Override
            public void run() {
                currentAd.a(activity);
            }
        });
    }
}
