/*
 * Shows a tinted blur view that hands its root view, radius and colours to the c_2 superclass
 * through chained calls. setupBlur picks a root ViewGroup: the nearest enclosing
 * react-native-screens Screen, else the activity content view, else the direct parent. It runs
 * from the constructor and again on each attach, guarded by isAttached. setOverlayColor and
 * setRadius always store new values but push them to the superclass only while attached. Tint
 * names map case-insensitively to fixed ARGB colours and fall back to light.
 */
package com.renviren

import Fa.c_2
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import android.view.ViewParent
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

class BlurView(context: Context) : c_2(context) {
  /**
   * Kept even while detached, so the next setupBlur uses the latest tint.
   */
  private var tint: BlurTint = BlurTint.fromName("light")
  /**
   * Equals setRadius(10): 10 × 0.675 = 6.75.
   */
  private var blurRadius: Float = 6.75f
  /**
   * Ensures onAttachedToWindow runs setupBlur once per attach, and gates the live updates in the
   * setters.
   */
  private var isAttached = false

  private enum class BlurTint(val color: Int) {
    X_LIGHT(Color.argb(140, 240, 240, 240)),
    LIGHT(Color.argb(42, 255, 255, 255)),
    DARK(Color.argb(120, 26, 22, 22)),
    REGULAR(Color.argb(35, 255, 255, 255)),
    PROMINENT(Color.argb(140, 240, 240, 240)),

    // Ultra Thin Material
    ULTRA_THIN_MATERIAL(Color.argb(75, 240, 240, 240)),
    ULTRA_THIN_MATERIAL_LIGHT(Color.argb(77, 240, 240, 240)),
    ULTRA_THIN_MATERIAL_DARK(Color.argb(65, 40, 40, 40)),

    // Thin Material
    THIN_MATERIAL(Color.argb(102, 240, 240, 240)),
    THIN_MATERIAL_LIGHT(Color.argb(105, 240, 240, 240)),
    THIN_MATERIAL_DARK(Color.argb(102, 35, 35, 35)),

    // Regular Material
    MATERIAL(Color.argb(140, 245, 245, 245)),
    MATERIAL_LIGHT(Color.argb(140, 248, 248, 248)),
    MATERIAL_DARK(Color.argb(215, 65, 60, 60)),

    // Thick Material
    THICK_MATERIAL(Color.argb(210, 248, 248, 248)),
    THICK_MATERIAL_LIGHT(Color.argb(212, 248, 248, 248)),
    THICK_MATERIAL_DARK(Color.argb(165, 35, 35, 35)),

    // Chrome Material
    CHROME_MATERIAL(Color.argb(165, 248, 248, 248)),
    CHROME_MATERIAL_LIGHT(Color.argb(167, 248, 248, 248)),
    CHROME_MATERIAL_DARK(Color.argb(100, 32, 32, 32));

    companion object {
      fun fromName(color: String): BlurTint {
        // Matching ignores case under the root locale, so "Dark" and "DARK" both select DARK; any
        // unrecognised name yields LIGHT.
        return when (color.lowercase(Locale.ROOT)) {
          "x-light" -> X_LIGHT
          "light" -> LIGHT
          "dark" -> DARK
          "regular" -> REGULAR
          "prominent" -> PROMINENT

          // Ultra Thin Material
          "ultra-thin-material" -> ULTRA_THIN_MATERIAL
          "ultra-thin-material-light" -> ULTRA_THIN_MATERIAL_LIGHT
          "ultra-thin-material-dark" -> ULTRA_THIN_MATERIAL_DARK

          // Thin Material
          "thin-material" -> THIN_MATERIAL
          "thin-material-light" -> THIN_MATERIAL_LIGHT
          "thin-material-dark" -> THIN_MATERIAL_DARK

          // Regular Material
          "material" -> MATERIAL
          "material-light" -> MATERIAL_LIGHT
          "material-dark" -> MATERIAL_DARK

          // Thick Material
          "thick-material" -> THICK_MATERIAL
          "thick-material-light" -> THICK_MATERIAL_LIGHT
          "thick-material-dark" -> THICK_MATERIAL_DARK

          // Chrome Material
          "chrome-material" -> CHROME_MATERIAL
          "chrome-material-light" -> CHROME_MATERIAL_LIGHT
          "chrome-material-dark" -> CHROME_MATERIAL_DARK

          else -> LIGHT
        }
      }
    }
  }

  /**
   * During construction the view has no parent, so a root can only come from an Activity context;
   * otherwise setup returns early and is redone in onAttachedToWindow.
   */
  init {
    setupBlur()
  }

  private fun resolveBlurRoot(): ViewGroup? {
    // Try to find an enclosing Screen container first
    return findBlurTarget() ?: getAppRootFallback()
  }

  private fun setupBlur() {
    val rootView = resolveBlurRoot() ?: return

    try {
      val windowBgColor = getAppropriateBackground()

      // Set initial background color
      super.setBackgroundColor(tint.color)

      // The chained superclass calls receive, in order, the root, the blur radius, the tint colour
      // and the background drawable.
      super
        .d(rootView)
        .c(blurRadius)
        .d(tint.color)
        .f(windowBgColor)

      // Ensure the root view maintains its clipping
      rootView.clipToOutline = true
      rootView.clipChildren = true
    } catch (e: Exception) {
      // On failure the plain tint is applied and the error is logged, so the view is still tinted.
      super.setBackgroundColor(tint.color)
      super.c(tint.color)

      Log.e(TAG, "Failed to initialize blur: ${e.message}", e)
    }
  }

  private fun isScreenView(view: Any): Boolean {
    val className = view.javaClass.name
    // Compares the exact class name, so subclasses of Screen are not matched.
    return className == "com.swmansion.rnscreens.Screen"
  }

  private fun findBlurTarget(): ViewGroup? {
    var current: ViewParent? = parent

    while (current != null) {
      if (isScreenView(current)) {
        // A matching Screen that is not a ViewGroup yields null here instead of continuing the
        // search.
        return current as? ViewGroup
      }
      current = current.parent
    }

    return null
  }

  /**
   * As a last fallback, return the activity content root
   */
  private fun getAppRootFallback(): ViewGroup? {
    // First try to get content root from parent hierarchy
    var current: ViewParent? = parent
    while (current != null) {
      // The first choice is an ancestor with the framework content id, found by walking up from
      // the direct parent.
      if (current is ViewGroup && current.id == android.R.id.content) {
        return current
      }
      current = current.parent
    }

    // If not found in hierarchy, try to access through context (may not always work)
    try {
      // This works only when the context is itself an Activity; unlike getActivityFromContext,
      // wrappers are not unwrapped here.
      val activity = context as? Activity
      if (activity != null) {
        val contentRoot = activity.findViewById<ViewGroup>(android.R.id.content)
        if (contentRoot != null) {
          return contentRoot
        }
      }
    } catch (e: Exception) {
      Log.d(TAG, "Could not access activity root view: ${e.message}")
    }

    // The last resort is the direct parent, which is null before the view is attached.
    return parent as? ViewGroup
  }

  private fun getAppropriateBackground(): Drawable {
    return try {
      // Uses the activity window's decor background when present, else a ColorDrawable of the
      // current tint.
      val activity = getActivityFromContext()
      activity?.window?.decorView?.background
        ?: activity?.window?.decorView?.background
        ?: ColorDrawable(tint.color)
    } catch (e: Exception) {
      Log.e(TAG, "Error getting background: ${e.message}")
      ColorDrawable(tint.color)
    }
  }

  private fun getActivityFromContext(): AppCompatActivity? {
    var contextWrapper = context

    // Unwraps ContextWrapper layers until an AppCompatActivity is found; a context that is not a
    // wrapper ends the search with null.
    while (contextWrapper != null) {
      if (contextWrapper is AppCompatActivity) {
        return contextWrapper
      }
      if (contextWrapper is ContextWrapper) {
        contextWrapper = contextWrapper.baseContext
      } else {
        break
      }
    }

    return null
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // setupBlur runs again here because the parent chain exists only once the view is attached.
    if (!isAttached) {
      isAttached = true
      setupBlur()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Clearing the flag makes the setters store values without pushing them until the next attach.
    isAttached = false
    removeCallbacks(null)
  }

  fun setOverlayColor(overlayColor: String) {
    val newTint = BlurTint.fromName(overlayColor)
    tint = newTint

    // While detached, only the field changes; setupBlur applies it on the next attach.
    if (isAttached) {
      super.setBackgroundColor(newTint.color)
      super.c(newTint.color)
      super.invalidate()
    }
  }

  fun setRadius(radius: Float) {
    // The requested radius is scaled by 0.675 and clamped, e.g. 10 gives 6.75, while 200 gives
    // 135, cut to 67.5 above API level S or to 25 otherwise.
    val adjustedRadius = radius * .675f
    blurRadius = adjustedRadius.clamp()

    if (isAttached) {
      super.b(adjustedRadius.clamp())
      super.invalidate()
    }
  }

  private fun Float.clamp(): Float {
    // The upper bound is 67.5 (100 × 0.675) above API level S and 25 at or below it; zero or
    // negative input becomes 0.
    val max: Float = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
      100f * .675f
    } else {
      25f
    }

    return when {
      this <= 0f -> 0f
      this >= max -> max
      else -> this
    }
  }

  companion object {
    const val TAG: String = "BlurView"
  }
}
