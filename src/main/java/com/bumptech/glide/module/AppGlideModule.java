/*
 * Abstract base class with three concrete hooks that are empty, so a subclass overrides only the
 * ones it needs. Every other method is abstract, and each concrete subclass must supply all of
 * them. Nothing in this class calls one method from another, so it enforces no call order.
 */
package com.bumptech.glide.module;

import android.content.Context;

import com.android.billingclient.api.zzbk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.AbstractFuture$Listener;
import com.google.common.util.concurrent.AbstractFuture$Waiter;
import com.google.firebase.database.util.GAuthToken;
import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class AppGlideModule {
    /**
     * Does nothing by default, so calling it on an instance that does not override it has no
     * effect.
     */
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    public void applyOptions(GlideBuilder glideBuilder) {
    }

    /**
     * Empty, and it returns no value, so callers get nothing back to test.
     */
    public void isManifestParsingEnabled() {
    }

    /**
     * getSCARSignalForHB takes the same arguments except the String.
     */
    public abstract void getSCARSignal(Context context, String str, UnityAdFormat unityAdFormat, zzbk listener, GAuthToken gAuthToken);

    public abstract void getSCARSignalForHB(Context context, UnityAdFormat unityAdFormat, zzbk listener, GAuthToken gAuthToken);

    /**
     * casValue, casListeners and casWaiters each take a future plus two values of the same type
     * and return a boolean.
     */
    public abstract boolean casListeners(AbstractFuture abstractFuture, AbstractFuture$Listener abstractFuture$Listener, AbstractFuture$Listener abstractFuture$Listener2);

    public abstract boolean casValue(AbstractFuture abstractFuture, Object obj, Object obj2);

    public abstract boolean casWaiters(AbstractFuture abstractFuture, AbstractFuture$Waiter abstractFuture$Waiter, AbstractFuture$Waiter abstractFuture$Waiter2);

    public abstract AbstractFuture$Listener gasListeners(AbstractFuture abstractFuture);

    public abstract AbstractFuture$Waiter gasWaiters(AbstractFuture abstractFuture);

    /**
     * getCanonicalRecordConstructor, getAccessor, getRecordComponentNames and isRecord all take a
     * Class, and their behavior is left to subclasses.
     */
    public abstract Constructor getCanonicalRecordConstructor(Class cls);

    public abstract Method getAccessor(Class cls, Field field);

    public abstract String[] getRecordComponentNames(Class cls);

    public abstract boolean isRecord(Class cls);

    public abstract void putNext(AbstractFuture$Waiter abstractFuture$Waiter, AbstractFuture$Waiter abstractFuture$Waiter2);

    public abstract void putThread(AbstractFuture$Waiter abstractFuture$Waiter, Thread thread);

    /**
     * Takes two Objects and returns nothing.
     */
    public abstract void visitEntry(Object obj, Object obj2);
}
