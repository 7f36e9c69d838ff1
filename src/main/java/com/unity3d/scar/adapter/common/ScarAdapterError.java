/*
 * Builds adapter errors that report the domain "GMA". Each static factory picks a code from c_2
 * and hands a message plus positional arguments to the superclass.
 */
package com.unity3d.scar.adapter.common;

/**
 * Error raised by SCAR adapters, with factory methods for each error code.
 */
public class ScarAdapterError extends m_2 {

    /**
     * With no message, null goes to the superclass and the arguments are passed as given.
     */
    public ScarAdapterError(c_2 code, Object... args) {
        super(code, null, args);
    }

    public ScarAdapterError(c_2 code, String message, Object... args) {
        super(code, message, args);
    }

    @Override
    public String getDomain() {
        return "GMA";
    }

    /**
     * The message names the placement from iScarAd.c(). The arguments are c(), d() and the
     * message, in that order, as in the other ad-based factories.
     */
    public static ScarAdapterError adNotLoadedError(na.c_2 iScarAd) {
        String message = String.format("Cannot show ad that is not loaded for placement %s", iScarAd.c());
        return new ScarAdapterError(c_2.AD_NOT_LOADED_ERROR,
                message,
                iScarAd.c(),
                iScarAd.d(),
                message);
    }

    public static ScarAdapterError unsupportedError(String message) {
        return new ScarAdapterError(c_2.SCAR_UNSUPPORTED, message);
    }

    public static ScarAdapterError internalLoadError(na.c_2 iScarAd, String message) {
        return new ScarAdapterError(c_2.INTERNAL_LOAD_ERROR,
                message,
                iScarAd.c(),
                iScarAd.d(),
                message);
    }

    public static ScarAdapterError internalShowError(na.c_2 iScarAd, String message) {
        return new ScarAdapterError(c_2.INTERNAL_SHOW_ERROR,
                message,
                iScarAd.c(),
                iScarAd.d(),
                message);
    }

    /**
     * Signal errors have no ad, so the message is the only argument.
     */
    public static ScarAdapterError internalSignalsError(String message) {
        return new ScarAdapterError(c_2.INTERNAL_SIGNALS_ERROR,
                message,
                message);
    }

    /**
     * The argument order is placementId, adUnitId, message, matching the c(), d(), message order
     * used by the ad-based factories.
     */
    public static ScarAdapterError noAdError(String placementId, String adUnitId, String message) {
        return new ScarAdapterError(c_2.NO_AD_ERROR,
                message,
                placementId,
                adUnitId,
                message);
    }

}
