/*
 * A single ViewBinding class whose behaviour depends on the classId each constructor assigns. The
 * three untyped fields hold different objects for each classId, and every method casts them to the
 * types its role expects, so calling a method on an instance built by a different constructor
 * throws ClassCastException. For example, the Koin-only constructor (classId 16) prepares an empty
 * factory set that createAllEagerInstances later drains, and the listener-only constructor
 * (classId 0) builds a u0 and an AnimationManager and forwards value updates to them.
 */
package com.rd

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.adcolony.sdk.u0
import com.android.billingclient.api.zzda
import com.bumptech.glide.GlideExperiments.Builder
import com.google.firebase.database.util.GAuthToken
import com.google.gson.Gson
import com.rd.animation.AnimationManager
import com.rd.animation.data.Value
import com.rd.draw.data.Indicator

import gm.passion.app.DaggerMainApp_HiltComponents_SingletonC.ActivityRetainedCImpl
import gm.passion.app.DaggerMainApp_HiltComponents_SingletonC.SingletonCImpl
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.recommendations.RecommendationLocalDataSource
import gm.passion.app.sections.SectionsDao_Impl
import gm.passion.app.usecases.books.`NewFetchRecommendationsUseCase$fetchRecommendedBooks$2`
import gm.passion.v2.type.PlaceType

import io.sentry.NoOpSerializer
import io.sentry.android.core.AnrV2Integration.ParseResult.Type
import io.sentry.util.Objects

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.Koin
import org.koin.core.`Koin$createScope$1`
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IndicatorManager : ViewBinding {

    // Selects which of the merged roles this instance plays
    @JvmField
    var classId: Int

    /**
     * Holds the main dependency for each role: a Koin, a dispatcher, a layout root, a u0, a zzda,
     * a properties file name string or a Type.
     */
    @JvmField
    val drawManager: Any?

    @JvmField
    val animationManager: Any?

    @JvmField
    var listener: Any? = null

    constructor(classId: Int, drawManager: Any?, animationManager: Any?, listener: Any?) {
        this.classId = classId
        this.drawManager = drawManager
        this.animationManager = animationManager
        this.listener = listener
    }

    /**
     * Requires listener to be the HashSet made by the Koin-only constructor and drawManager to be
     * a Koin, otherwise the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun createAllEagerInstances() {
        val instances = listener as HashSet<SingleInstanceFactory<*>>
        // With an empty set, logging and context creation are skipped but the set is still cleared
        // below.
        if (!instances.isEmpty()) {
            if ((drawManager as Koin).logger.isAt(Level.DEBUG)) {
                (drawManager as Koin).logger.debug("Creating eager instances ...")
            }
            val koin = drawManager as Koin
            // The shared context is a classId 15 instance over the same Koin and its root scope,
            // with null parameters.
            val context = IndicatorManager(koin, koin.scopeRegistry.rootScope)
            for (factory in instances) {
                val block = `Koin$createScope$1`(factory, context, 29)
                // Locking on each factory serializes creation of that single instance with other
                // code that locks the same factory.
                synchronized(factory) {
                    block.invoke()
                }
                // A factory left without a value aborts the loop, so the remaining factories are
                // not run and the set is not cleared.
                if (factory.value == null) {
                    throw IllegalStateException("Single instance created couldn't return value")
                }
            }
        }
        (listener as HashSet<*>).clear()
    }

    /**
     * Needs drawManager to be a CoroutineDispatcher, as set by the classId 10 and 11 constructors;
     * the use-case block, this instance and the continuation go to Objects.withContext, and its
     * result is returned as is.
     */
    fun fetchRecommendedBooks(type: PlaceType?, list: List<*>?, continuation: Continuation<*>?): Any? {
        return Objects.withContext(
            drawManager as CoroutineDispatcher,
            `NewFetchRecommendationsUseCase$fetchRecommendedBooks$2`(this, list, type, null),
            continuation
        )
    }

    /**
     * Every branch makes the same cast, so classId does not change the result.
     */
    fun getLinearLayoutRoot(): LinearLayout {
        return when (classId) {
            4 -> drawManager as LinearLayout
            5 -> drawManager as LinearLayout
            6 -> drawManager as LinearLayout
            7 -> drawManager as LinearLayout
            else -> drawManager as LinearLayout
        }
    }

    fun indicator(): Indicator {
        return (drawManager as u0).indicator()
    }

    /**
     * Records the token under key, stores result in the experiments map only when animationManager
     * is non-null, then calls leave on drawManager.
     */
    fun onSuccess(result: Any?, key: String?, token: String?) {
        (listener as GAuthToken).auth.put(key, token)
        val experimentsBuilder = animationManager as Builder?
        if (experimentsBuilder != null) {
            experimentsBuilder.experiments.put(key, result)
        }
        (drawManager as zzda).leave()
    }

    /**
     * If a listener is set, it is cast to PageIndicatorView, so any other listener type throws
     * here.
     */
    fun onValueUpdated(value: Value?) {
        (drawManager as u0).updateValue(value)
        val indicatorListener = listener as `IndicatorManager$Listener`?
        if (indicatorListener != null) {
            (indicatorListener as PageIndicatorView).invalidate()
        }
    }

    /**
     * The int argument is ignored; this builds the classId 2 role.
     */
    constructor(
        singletonC: SingletonCImpl?,
        activityRetainedC: ActivityRetainedCImpl?,
        unused: Int
    ) : this(singletonC, activityRetainedC)

    /**
     * classId 3 gives a ConstraintLayout and 4 to 8 a LinearLayout; any other id, such as 0 whose
     * drawManager is a u0, takes the FrameLayout cast and throws.
     */
    override fun getRoot(): View {
        return when (classId) {
            3 -> drawManager as ConstraintLayout
            4 -> getLinearLayoutRoot()
            5 -> getLinearLayoutRoot()
            6 -> getLinearLayoutRoot()
            7 -> getLinearLayoutRoot()
            8 -> getLinearLayoutRoot()
            else -> drawManager as FrameLayout
        }
    }

    constructor(ioDispatcher: CoroutineDispatcher, gson: Gson, sectionsDao: SectionsDao_Impl) {
        classId = 10
        drawManager = ioDispatcher
        animationManager = gson
        listener = sectionsDao
    }

    constructor(
        ioDispatcher: CoroutineDispatcher,
        recommendationLocalDataSource: RecommendationLocalDataSource,
        booksRepo: BooksRepo
    ) {
        classId = 11
        drawManager = ioDispatcher
        animationManager = recommendationLocalDataSource
        listener = booksRepo
    }

    /**
     * Because animationManager is null here, onSuccess skips the experiments update for this role.
     */
    constructor(zzda: zzda?, token: GAuthToken?) : this(1, zzda, null, token)

    constructor(listener: `IndicatorManager$Listener`?) {
        classId = 0
        this.listener = listener
        drawManager = u0(21)
        // Must follow the drawManager assignment because it reads the indicator from it.
        animationManager = AnimationManager((drawManager as u0).indicator(), this)
    }

    /**
     * classId 13; a null loader falls back to the system class loader.
     */
    constructor(loader: ClassLoader?, listener: NoOpSerializer?) {
        classId = 13
        drawManager = "sentry.properties"
        animationManager = loader ?: ClassLoader.getSystemClassLoader()
        this.listener = listener
    }

    /**
     * This class's own loader may be null, in which case the fallback above applies.
     */
    constructor(serializer: NoOpSerializer?) : this(IndicatorManager::class.java.classLoader, serializer)

    constructor(koin: Koin, scope: Scope) : this(koin, scope, null)

    constructor(koin: Koin, scope: Scope, parameters: ParametersHolder?) {
        classId = 15
        drawManager = koin
        animationManager = scope
        listener = parameters
    }

    /**
     * Starts with an empty concurrent map and an empty factory set, which createAllEagerInstances
     * consumes.
     */
    constructor(_koin: Koin) {
        classId = 16
        drawManager = _koin
        animationManager = ConcurrentHashMap<Any, Any>()
        listener = HashSet<SingleInstanceFactory<*>>()
    }

    constructor(type: Type?) {
        classId = 12
        drawManager = type
        animationManager = null
        listener = null
    }

    /**
     * Same role as the Type-only constructor, but it keeps the bytes in animationManager.
     */
    constructor(type: Type?, bytes: ByteArray?) {
        classId = 12
        drawManager = type
        animationManager = bytes
        listener = null
    }

    /**
     * listener keeps its default null.
     */
    constructor(singletonC: SingletonCImpl?, activityRetainedC: ActivityRetainedCImpl?) {
        classId = 2
        drawManager = singletonC
        animationManager = activityRetainedC
    }
}
