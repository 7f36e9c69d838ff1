package gm.passion.app.ui.v2.audio_books.lock_overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import gm.passion.app.R
import gm.passion.app.databinding.ReadChapterPlaceholderBinding

/**
 * Hosts the read_chapter_placeholder layout as its single child and exposes setters that route
 * clicks on its parts to caller-supplied listeners.
 */
class SubscriptionAudioBookLockOverlayView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    val bonusForSecondaryPurchase = 500
    /**
     * Built during construction: the layout is inflated without attaching, then added to this view
     * inside apply, so the inflated root becomes a child of this view. bindView throws if any
     * required child is absent, so a layout missing one of them fails at construction, not at
     * first use.
     */
    val binding: ReadChapterPlaceholderBinding =
        bindView(
            LayoutInflater
                .from(context)
                .inflate(R.layout.read_chapter_placeholder, this, false)
                .apply { addView(this) },
        )
    
    /**
     * One listener goes on four views, so a tap on any of them starts the same unlock action.
     * Passing null clears all four.
     */
    fun setUnlockCallback(listener: OnClickListener?) = with(binding) {
        unlockLockContainer.setOnClickListener(listener)
        unlockOrBuyCoinsText.setOnClickListener(listener)
        unlockLockIcon.setOnClickListener(listener)
        unlockAvailable.setOnClickListener(listener)
    }
    
    /**
     * Only the buy-coins container gets this listener. It is kept separate from the unlock
     * listener, so the two actions can differ.
     */
    fun setUnlockPurchaseCallback(listener: OnClickListener?) {
        binding.unlockBuyCoinsContainer.setOnClickListener(listener)
    }
    
    fun setTosCallback(listener: OnClickListener?) {
        binding.unlockTos.setOnClickListener(listener)
    }
    
    fun setPrivacyCallback(listener: OnClickListener?) {
        binding.unlockPrivacy.setOnClickListener(listener)
    }

    fun setSubscriptionTermsCallback(listener: OnClickListener?) {
        binding.unlockSubscriptionTermsText.setOnClickListener(listener)
    }
    
    
    fun setBonusCallback(listener: OnClickListener?) {
        binding.readContainer.setOnClickListener(listener)
    }
    
    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent. It
     * returns only when every lookup succeeds. Otherwise control falls through to the throw with
     * missingId holding the ID that was not found.
     */
    private fun bindView(view: View): ReadChapterPlaceholderBinding {
        // Zero is never read. The success path returns from inside the nesting, and every failing
        // branch overwrites this before the throw below.
        var missingId = 0
        val unlockAvailable: ImageView? = ViewBindings.findChildViewById(view, 2131361924)
        if (unlockAvailable == null) {
            missingId = 2131361924
        } else {
            val unlockBonusCoinsContainer: LinearLayout? = ViewBindings.findChildViewById(view, 2131362127)
            if (unlockBonusCoinsContainer == null) {
                missingId = 2131362127
            } else {
                val unlockBuyCoinsContainer: LinearLayout? = ViewBindings.findChildViewById(view, 2131362136)
                if (unlockBuyCoinsContainer == null) {
                    missingId = 2131362136
                } else {
                    val unlockButton: LinearLayout? = ViewBindings.findChildViewById(view, 2131362138)
                    if (unlockButton == null) {
                        missingId = 2131362138
                    } else {
                        val unlockControlView: ImageView? = ViewBindings.findChildViewById(view, 2131362515)
                        if (unlockControlView == null) {
                            missingId = 2131362515
                        } else {
                            val unlockLockContainer: ImageView? = ViewBindings.findChildViewById(view, 2131362521)
                            if (unlockLockContainer == null) {
                                missingId = 2131362521
                            } else {
                                val unlockLockIcon: ImageView? = ViewBindings.findChildViewById(view, 2131362668)
                                if (unlockLockIcon == null) {
                                    missingId = 2131362668
                                } else {
                                    // Unlike the other steps, this is a cast, not a lookup. If the
                                    // inflated root is not a FrameLayout it throws
                                    // ClassCastException, and the lookups after it are never
                                    // reached.
                                    val unlockMain = view as FrameLayout
                                    val unlockOrBuyCoinsLoader: ProgressBar? = ViewBindings.findChildViewById(view, 2131362992)
                                    if (unlockOrBuyCoinsLoader == null) {
                                        missingId = 2131362992
                                    } else {
                                        val unlockOrBuyCoinsLoaderContainer: LinearLayoutCompat? = ViewBindings.findChildViewById(view, 2131362999)
                                        if (unlockOrBuyCoinsLoaderContainer == null) {
                                            missingId = 2131362999
                                        } else {
                                            val unlockOrBuyCoinsText: TextView? = ViewBindings.findChildViewById(view, 2131363343)
                                            if (unlockOrBuyCoinsText == null) {
                                                missingId = 2131363343
                                            } else {
                                                val bonusCoinsText: TextView? = ViewBindings.findChildViewById(view, 2131363344)
                                                if (bonusCoinsText == null) {
                                                    missingId = 2131363344
                                                } else {
                                                    val unlockCoinsTextDescription: TextView? = ViewBindings.findChildViewById(view, 2131363345)
                                                    if (unlockCoinsTextDescription == null) {
                                                        missingId = 2131363345
                                                    } else {
                                                        val unlockCount: TextView? = ViewBindings.findChildViewById(view, 2131363438)
                                                        if (unlockCount == null) {
                                                            missingId = 2131363438
                                                        } else {
                                                            val unlockPrivacy: TextView? = ViewBindings.findChildViewById(view, 2131363443)
                                                            if (unlockPrivacy == null) {
                                                                missingId = 2131363443
                                                            } else {
                                                                val unlockSubscriptionAutoDisclaimerText: TextView? = ViewBindings.findChildViewById(view, 2131363444)
                                                                if (unlockSubscriptionAutoDisclaimerText == null) {
                                                                    missingId = 2131363444
                                                                } else {
                                                                    val unlockSubscriptionTermsText: TextView? = ViewBindings.findChildViewById(view, 2131363457)
                                                                    if (unlockSubscriptionTermsText == null) {
                                                                        missingId = 2131363457
                                                                    } else {
                                                                        val unlockTiText: TextView? = ViewBindings.findChildViewById(view, 2131363508)
                                                                        if (unlockTiText == null) {
                                                                            missingId = 2131363508
                                                                        } else {
                                                                            val unlockTos: TextView? = ViewBindings.findChildViewById(view, 2131363511)
                                                                            if (unlockTos == null) {
                                                                                missingId = 2131363511
                                                                            } else {
                                                                                val unlockViewPlaceholder: TextView? = ViewBindings.findChildViewById(view, 2131363519)
                                                                                if (unlockViewPlaceholder == null) {
                                                                                    missingId = 2131363519
                                                                                } else {
                                                                                    val unlockViewText: TextView? = ViewBindings.findChildViewById(view, 2131363559)
                                                                                    if (unlockViewText == null) {
                                                                                        missingId = 2131363559
                                                                                    } else {
                                                                                        val unlockExtraText1: TextView? = ViewBindings.findChildViewById(view, 2131363566)
                                                                                        if (unlockExtraText1 == null) {
                                                                                            missingId = 2131363566
                                                                                        } else {
                                                                                            val unlockExtraText2: TextView? = ViewBindings.findChildViewById(view, 2131363575)
                                                                                            if (unlockExtraText2 == null) {
                                                                                                missingId = 2131363575
                                                                                            } else {
                                                                                                val unlockExtraText3: TextView? = ViewBindings.findChildViewById(view, 2131363576)
                                                                                                if (unlockExtraText3 == null) {
                                                                                                    missingId = 2131363576
                                                                                                } else {
                                                                                                    val unlockExtraText4: TextView? = ViewBindings.findChildViewById(view, 2131363577)
                                                                                                    if (unlockExtraText4 == null) {
                                                                                                        missingId = 2131363577
                                                                                                    } else {
                                                                                                        val gradientBottom: View? = ViewBindings.findChildViewById(view, 2131363652)
                                                                                                        if (gradientBottom == null) {
                                                                                                            missingId = 2131363652
                                                                                                        } else {
                                                                                                            val ivBonus: View? = ViewBindings.findChildViewById(view, 2131363653)
                                                                                                            if (ivBonus == null) {
                                                                                                                missingId = 2131363653
                                                                                                            } else {
                                                                                                                // The arguments are positional and must match the
                                                                                                                // order of the binding's constructor parameters.
                                                                                                                // Views found above but not passed here are still
                                                                                                                // required, because their absence throws before this
                                                                                                                // point.
                                                                                                                return ReadChapterPlaceholderBinding(
                                                                                                                    unlockMain,
                                                                                                                    unlockAvailable,
                                                                                                                    unlockBonusCoinsContainer,
                                                                                                                    unlockBuyCoinsContainer,
                                                                                                                    unlockButton,
                                                                                                                    unlockLockContainer,
                                                                                                                    unlockLockIcon,
                                                                                                                    unlockMain,
                                                                                                                    unlockOrBuyCoinsLoader,
                                                                                                                    unlockOrBuyCoinsText,
                                                                                                                    bonusCoinsText,
                                                                                                                    unlockCount,
                                                                                                                    unlockPrivacy,
                                                                                                                    unlockViewPlaceholder,
                                                                                                                    unlockViewText,
                                                                                                                    unlockExtraText1,
                                                                                                                    unlockExtraText2,
                                                                                                                    unlockExtraText3,
                                                                                                                    unlockExtraText4,
                                                                                                                    gradientBottom,
                                                                                                                    ivBonus,
                                                                                                                )
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // missing view. For an ID unknown to the resources it throws Resources.NotFoundException
        // instead.
        val resourceName = view.getResources().getResourceName(missingId)
        // Any missing child surfaces as this single exception type, whichever lookup failed.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
