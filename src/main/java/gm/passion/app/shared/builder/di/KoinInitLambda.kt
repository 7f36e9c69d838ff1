/*
 * Configures a Koin application or forwards one argument to the wrapped callback, chosen by
 * classId. For id 0 the argument is taken as a KoinApplication: appDeclaration runs on it first,
 * then a fixed module list is registered. Ids 2 to 8 cast the argument and pass it on, some
 * through the typed overloads below. Id 9 passes an event through and returns it. Every other id
 * treats the argument as a Throwable and returns a checked copy. All other paths return Unit.
 */
package gm.passion.app.shared.builder.di

import com.segment.analytics.kotlin.core.BaseEvent

import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.shared.common.analytics.di.modules.commonAnalyticsModule
import gm.passion.app.shared.common.analytics.di.modules.sessionEventSequenceModule
import gm.passion.app.shared.common.analytics.di.modules.constParamsAnalyticsModule
import gm.passion.app.shared.core.analytics.di.modules.coreAnalyticsModule
import gm.passion.app.shared.core.auth.di.modules.sharedAuthModule
import gm.passion.app.shared.core.purchases.di.components.CorePurchasesModule
import gm.passion.app.shared.core.purchases.di.components.coreConfigurationModule
import gm.passion.app.shared.core.purchases.di.components.corePurchasesModule
import gm.passion.app.shared.core.rewards.di.components.coreRewardsModule
import gm.passion.app.shared.data.local.di.modules.DataLocalModule
import gm.passion.app.shared.data.local.di.modules.dataLocalModule
import gm.passion.app.shared.feature.comments.di.modules.commentModule
import gm.passion.app.shared.feature.gifts.di.modules.giftsModule
import gm.passion.app.shared.graphql.data.source.di.modules.GraphqlModule
import gm.passion.app.shared.graphql.data.source.di.modules.graphqlModule
import gm.passion.app.shared.places.graph.di.modules.placesModule
import gm.passion.app.shared.profile.data.local.di.modules.AudioBooksModule
import gm.passion.app.shared.profile.data.source.di.modules.sharedProfileManagerModule
import gm.passion.app.shared.purchase.analytics.di.modules.purchaseAnalyticsModule

import org.koin.core.KoinApplication
import org.koin.core.module.Module

// Shared body for several one-argument callbacks; classId selects which one runs.
class KoinInitLambda(
	private val appDeclaration: Function1<Any?, Any?>,
	private val classId: Int
) : Function1<Any?, Any?> {
	/**
	 * Each branch casts value to the type its id expects, so a value of any other type throws
	 * ClassCastException. No branch matches id 1, so it ends in the Throwable branch.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(value: Any?): Any? {
		when(classId) {
			0 -> {
				val application: KoinApplication = value as KoinApplication

                // The caller's declaration is applied before any module is registered, so it sees
                // the application without these modules.
                this.appDeclaration.invoke(application)

                // The list is built anew on each call, so every invocation registers the same
                // modules again.
                val modules = listOf<Module>(
                            coreAnalyticsModule,
                            graphqlModule,
                            sharedAuthModule,
                            dataLocalModule,
                            DataLocalModule.Companion.module(),
                            GraphqlModule.Companion.module1(),
                            GraphqlModule.Companion.module2(),
                            DataLocalModule.Companion.localModule(),
                            commonAnalyticsModule,
                            constParamsAnalyticsModule,
                            AudioBooksModule.Companion.audioBooksModule(),
                            // Both session middlewares; the narrower commonMiddlewareModule has only the check.
                            sessionEventSequenceModule,
                            giftsModule,
                            commentModule,
                            placesModule,
                            purchaseAnalyticsModule,
                            sharedProfileManagerModule,
                            corePurchasesModule,
                            coreConfigurationModule,
                            CorePurchasesModule.Companion.module(),
                            coreRewardsModule,
                            AudioBooksModule.Companion.module
                )
                application.modules(modules)
			}
			// Branch 1 ran a query on SQLDelight's Android statement, a type internal to that
			// library (its own code, copied here); no caller of this class uses it.
			2 -> {
                // Goes to the String? overload, where id 2 drops null and empty text.
                this.invoke(value as String?)
			}
			3 -> {
                // Ids 3, 4 and 5 all reach the same overload, and every branch there makes the
                // same call. A null value fails this non-null cast.
                this.invoke(value as AudioBookLockOverlayEvent)
			}
			4 -> {
                this.invoke(value as AudioBookLockOverlayEvent)
			}
			5 -> {
                this.invoke(value as AudioBookLockOverlayEvent)
			}
			6 -> {
                // Any Number is narrowed, so Int 3 becomes 3.0f and a Double can lose precision.
                this.appDeclaration.invoke((value as Number).toFloat())
			}
			7 -> {
                // A fractional value is truncated, so 2.9 becomes 2.
                this.appDeclaration.invoke((value as Number).toLong())
			}
			8 -> {
                // With id 8 the overload forwards the text unchanged, including an empty string.
                this.invoke(value as String)
			}
			// Returns the event itself, not the callback's result. A null event is returned as
			// null without calling the callback.
			9 -> return (value as BaseEvent?)?.also { this.appDeclaration.invoke(it) }
			else -> {
				val exception: Throwable = value as Throwable
                return runCatching {
                    // runCatching turns an exception from the callback, or a result that is not a
                    // Throwable, into a null return.
                    val copy = this.appDeclaration.invoke(exception) as Throwable
                    // The copy is kept if its message equals the original message or the
                    // original's toString(). For IllegalStateException("x") that is "x" or
                    // "java.lang.IllegalStateException: x", and two null messages also match.
                    if (!(exception.message == copy.message || copy.message == exception.toString())) {
                        null
                    } else {
                        copy
                    }
                }.getOrNull()
			}
		}
        return Unit
	}

    operator fun invoke(event: AudioBookLockOverlayEvent) {
        when(classId) {
            3 -> this.appDeclaration.invoke(event)
            4 -> this.appDeclaration.invoke(event)
            else -> this.appDeclaration.invoke(event)
        }
    }

    /**
     * Only id 2 filters, forwarding text only when it has at least one character. Any other id
     * forwards the text as given, null included.
     */
    operator fun invoke(text: String?) {
        when(classId) {
            2 -> {
                val nonEmpty: String?
                if (text?.isNotEmpty() == true) {
                    nonEmpty = text
                } else {
                    nonEmpty = null
                }

                if (nonEmpty != null) {
                    this.appDeclaration.invoke(nonEmpty)
                }
            }
            else -> this.appDeclaration.invoke(text)
        }
    }
}
