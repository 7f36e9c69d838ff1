/*
 * Runs the onboarding as a pager the user cannot swipe, which moves on only when
 * normalOnboardingFlow is called. onCreate binds the views and connects the pager to the dots
 * indicator and the adapter. It then fills the adapter from the view model's contentState and asks
 * the view model to build the list and preload book covers. A campaign result from the view model
 * can end onboarding early by opening the main screen, with the campaign book if one came back.
 * normalOnboardingFlow slides to the next screen by a fake drag. On the last screen it marks
 * onboarding as shown and opens the main screen, handing over a selected book if there is one.
 */
package gm.passion.app.ui.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.ActivityOnBoardingBinding
import gm.passion.app.models.Book
import gm.passion.app.models.CampaignState
import gm.passion.app.models.OnBoardingViewData
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.adapter.OnBoardingAdapter
import gm.passion.app.util.ZoomOutPageTransformer
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {
    lateinit var binding: ActivityOnBoardingBinding
    val viewModel: OnBoardingViewModel by viewModels()
    private val adapter by lazy { OnBoardingAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the onboarding layout: dots indicator, progress bar and pager
        val view = layoutInflater.inflate(R.layout.activity_on_boarding, null, false)
        val layout = view as ConstraintLayout
        // Each required child is looked up by id. A missing one throws at once, with the id's
        // resource name in the message.
        val indicator = ViewBindings.findChildViewById<DotsIndicator>(view, R.id.onboardingIndicator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.onboardingIndicator))
        val bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.onboardingProgressBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.onboardingProgressBar))
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.onboardingViewPager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.onboardingViewPager))
        binding = ActivityOnBoardingBinding(layout, layout, indicator, bar, pager).also {
            setContentView(it.root)
        }
        // Pushes the indicator below the status bar by applying the status bar inset as margin.
        binding.onboardingIndicator.applyInsetter {
            type(statusBars = true) {
                margin()
            }
        }

        // With dot taps and swiping both off, the page changes only through the fake drag in
        // normalOnboardingFlow.
        binding.onboardingIndicator.dotsClickable = false
        binding.viewPager.adapter = adapter
        binding.onboardingIndicator.setViewPager2(binding.viewPager)
        binding.viewPager.setPageTransformer(ZoomOutPageTransformer())
        binding.viewPager.isUserInputEnabled = false
        // Null data leaves the adapter as it is. Otherwise the whole list is swapped and every
        // page is redrawn.
        viewModel.contentState.asLiveData().observe(this) {
            (it?.data as OnBoardingViewData?)?.let { viewData ->
                adapter.list = viewData.list
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.buildList()
        viewModel.preloadOnBoardingBookCovers()
        // Success with a book opens that campaign book at its chapter. Success without a book, or
        // Error, opens the main screen. Other statuses do nothing.
        viewModel.campaignState.observe(this) {
            when (it.status) {
                Status.Success -> {
                    if ((it.data as CampaignState?)?.book != null) {
                        startWithCampaignBook(
                            this,
                            (it.data as CampaignState).book,
                            (it.data as CampaignState).chapterId
                        )
                    } else {
                        MainWrapperActivity.start(this)
                    }
                    // Finishing here takes onboarding off the back stack once the campaign check
                    // has an outcome.
                    finish()
                }
                Status.Error -> {
                    MainWrapperActivity.start(this)
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Both parameters are ignored; the bar is simply shown.
     */
    override fun showProgressBar(showPremiumProgress: Boolean, isFading: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    fun normalOnboardingFlow() {
        val nextItem = binding.viewPager.currentItem
        // This holds while a later screen exists. With 4 screens, currentItem 0 to 2 slides on,
        // and 3 takes the else branch.
        if (viewModel.screensList.size - 1 > nextItem) {
            val slidingItemPosition = binding.viewPager.currentItem + 1
            val viewPager = binding.viewPager
            val interpolator = AccelerateDecelerateInterpolator()
            // The greater the animation time, the slower it will slide.
            val animator = ValueAnimator.ofInt(0, (slidingItemPosition - viewPager.currentItem) * viewPager.width).apply {
                // The animated value runs from 0 to one page width, since the target is always one
                // page ahead; with a width of 1080 px it goes from 0 to 1080.
                val previousValue = Ref.IntRef()
                addUpdateListener { valueAnimator ->
                    val currentValue = valueAnimator.animatedValue as Int
                    // Only the change since the last frame is dragged, because fakeDragBy takes a
                    // relative offset; values 300 then 450 drag by 150. The sign is flipped so the
                    // content moves left, toward the next page.
                    val currentPxOffset = (currentValue - previousValue.element).toFloat()
                    viewPager.fakeDragBy(-currentPxOffset)
                    previousValue.element = currentValue
                }
            }
            // The pager is moved by a fake drag for the whole run of the animator
            animator.addListener(object : AnimatorListenerAdapter() {
                // beginFakeDrag has to come before any fakeDragBy call, and endFakeDrag lets the
                // pager settle on a page.
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }
                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }
                override fun onAnimationCancel(animation: Animator) {
                    viewPager.endFakeDrag()
                }
            })
            animator.interpolator = interpolator
            animator.duration = 500L

            animator.start()
            // This is called with the target index as soon as the slide starts, not when it ends.
            viewModel.notifySubscriptionScreen(slidingItemPosition)
        } else {
            // Records that onboarding was shown before leaving it, on every path out of the last
            // screen.
            viewModel.configPref.setOnBoardingDisplayed()
            if (viewModel.useCase.selectedBook != null) {
                viewModel.useCase.selectedBook?.let { book ->
                    Intent(this, MainWrapperActivity::class.java).apply {
                        // With SINGLE_TOP, a MainWrapperActivity already on top is reused and
                        // receives the book under key_read_book.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("key_read_book", book)
                    }.run { startActivity(this) }

                }?: run {
                    viewModel.analytics.apply {
                        logHomeScreenShownNavigation("open_main_screen")
                    }
                    MainWrapperActivity.start(this)
                }
            }else {
                viewModel.analytics.apply {
                    logHomeScreenShownNavigation("open_main_screen")
                }
                MainWrapperActivity.start(this)
                finish()
            }
            // Also closes onboarding after the selected-book path.
            finish()
        }
    }

    companion object {
        /** Opens the onboarding, as after the first launch or signing in. */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, OnBoardingActivity::class.java))
        }

        /**
         * Leaves the onboarding for the main screen, which opens the campaign book in the reader at
         * [chapterId] (or the chapter stored for the campaign).
         */
        @JvmStatic
        fun startWithCampaignBook(context: Context, book: Book?, chapterId: String?) {
            // Either extra may be null when the caller has none to pass.
            context.startActivity(
                Intent(context, MainWrapperActivity::class.java)
                    .putExtra("key_campaign_book", book)
                    .putExtra("key_chapter_id", chapterId)
            )
        }
    }
}
