/*
 * Runs one of several unrelated UI or ad actions, chosen by kind, on a target and two argument
 * objects fixed at construction. Each branch casts target, arg1 and arg2 to the types it expects,
 * so a caller must pair each kind with matching objects or run fails with an exception. Kind 0
 * hides a tooltip, 1 reports overlapping slider ticks, 2 reports a pager's main-axis size, 3
 * builds and attaches an ad overlay, and 6 resets a web view's list field before calling
 * DWebView.c. Kinds 4, 5, 7 and every other value submit this runnable, wrapped, to an ad holder.
 */
package app.ui

import divbinding.DivHostView as DivView
import app.binding.SliderBinder
import app.model.TooltipModel
import app.slider.TickSliderView
import app.ads.AdController
import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import app.bridge.ServiceBinder
import app.bridge.TaggedWrapper
import app.ads.overlay.AdCloseButtonController
import app.ads.overlay.ImageLoadCallback
import app.ads.overlay.TouchTimestampListener
import app.ads.AdCallbackHandler
import app.callback.ResultCallback
import app.game.model.GameInfo2
import app.pager.PagerSizeObserver
import app.ads.primary.RewardedAdHolder
import app.ads.secondary.InterstitialAdHolder
import bwdwz.fxu.kq.DWebView
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class TaskRunnable : Runnable {
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int, arg1: Any?, arg2: Any?) {
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * The marker flag is ignored. This constructor only reorders the parameters and stores the
     * same four fields.
     */
    constructor(arg2: Any?, marker: Boolean, target: Any?, arg1: Any?, kind: Int) {
        this.kind = kind
        this.arg2 = arg2
        this.target = target
        this.arg1 = arg1
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val id = (this.arg1 as TooltipModel).id
                val divView: DivView = this.arg2 as DivView
                (this.target as TooltipController).hideTooltip(divView, id)
            }
            1 -> {
                val slider = this.arg1 as TickSliderView
                
                // Overlap is checked only when at least one tick drawable exists.
                if (slider.getActiveTickMarkDrawable() != null || slider.getInactiveTickMarkDrawable() != null) {
                    
                    // The larger tick width is used, and a missing drawable counts as 0. For
                    // example, min 0, max 10 and a 12-pixel tick give 12 * 10 = 120, so a slider
                    // narrower than 120 pixels reports overlapping ticks.
                    val range: Float = (slider.getMaxValue() as Number).toFloat() - (slider.getMinValue() as Number).toFloat()
                    
                    val intrinsicWidth = slider.getActiveTickMarkDrawable()?.intrinsicWidth ?: 0
                    
                    if (Math.max(intrinsicWidth, (slider.getInactiveTickMarkDrawable()?.intrinsicWidth ?: 0)) * range > slider.getWidth()) {
                        
                        val binder = this.arg2 as SliderBinder
                        val errorHolder = binder.errorHolder
                        
                        if (errorHolder != null) {
                            // Report the overlap only once
                            var reported = false
                            // Matching is by message text, so any earlier Throwable with this
                            // exact message suppresses a new report.
                            val iterator = errorHolder.errors.iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as Throwable).message == "Slider ticks overlap each other.") {
                                    reported = true
                                }
                            }
                            if (!reported) {
                                val currentHolder = binder.errorHolder
                                if (currentHolder != null) {
                                    val error = Throwable("Slider ticks overlap each other.")
                                    // notifyChanged follows the add so observers of the holder see
                                    // the new error.
                                    currentHolder.errors.add(error)
                                    currentHolder.notifyChanged()
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val observer = this.arg1 as PagerSizeObserver

                val viewPager: ViewPager2 = observer.viewPager
                
                val size: Int
                
                // Orientation 0 is horizontal, so width is the main axis. Any other value uses
                // height.
                if (viewPager.getOrientation() == 0) {
                    size = viewPager.getWidth()
                } else {
                    size = viewPager.getHeight()
                }

                (this.arg2 as ResultCallback).invoke(size)
            
                // lastSize is updated after the callback, so during invoke it still holds the
                // previous size.
                observer.lastSize = size

            }
            3 -> {
                val handler = (this.arg2 as AdController).callbackHandler
                val overlay = AdCloseButtonController()
                overlay.adListener = handler
                // The overlay gets only weak references to the activity, the model and its views.
                // Every later get()!! throws if one of them has already been collected.
                val activityRef = WeakReference(this.target as Activity?)
                overlay.activityRef = activityRef
                val modelRef = WeakReference(this.arg1 as GameInfo2?)
                overlay.modelRef = modelRef

                AdCallbackHandler.getInstance().hideAds()

                // The view is inflated with the container supplying layout params but is not
                // attached (false), because it is added to that container explicitly below.
                val adView: View = LayoutInflater.from(activityRef.get()).inflate(
                
                    2131558663, 
                    
                    activityRef.get()!!.findViewById<ViewGroup>(2131362575),
                    
                    false)
                
                overlay.hostRef = WeakReference(adView)
                
                // This view starts at scale 0 on both axes, so it stays invisible even after the
                // overlay itself is shown.
                overlay.viewRef = WeakReference(adView.findViewById<View>(2131361874))
                
                (overlay.viewRef.get() as View).scaleX = 0f

                (overlay.viewRef.get() as View).scaleY = 0f

                activityRef.get()!!.findViewById<RelativeLayout>(2131362575)!!.addView(adView)
                
                // The overlay is attached to the layout first, then made invisible.
                adView.visibility = View.INVISIBLE
                
                adView.findViewById<View>(2131361871)!!.setOnClickListener(overlay)

                val cover: ImageView = adView.findViewById(2131361872)!!
                
                cover.setClipToOutline(true)
                
                // With an empty banner_cover_url, no image load starts and no ImageLoadCallback is
                // created.
                if (!TextUtils.isEmpty(modelRef.get()!!.banner_cover_url)) {
                
                    Picasso.get().load(modelRef.get()!!.banner_cover_url).into(
                        
                        cover, ImageLoadCallback(overlay, adView))
                
                }
                
                // The cover and the view clicked earlier share the same overlay listener.
                cover.setOnClickListener(overlay)
                
                adView.setOnTouchListener(TouchTimestampListener(0))
                
                Log.d("kbt", "showInterstitialAd: acme")
            }
            // Kinds 4 and 5 both submit to the RewardedAdHolder and differ only in wrapper type
            // and number.
            4 -> { (this.target as RewardedAdHolder).execute(TaggedWrapper(this, 10)) }
            5 -> {
                (this.target as RewardedAdHolder).execute(ServiceBinder(this, 9))
            }
            6 -> {
                val webView = this.arg2 as DWebView
                webView.d = ArrayList()
                DWebView.c(webView, this.target as String?, this.arg1 as Map<*, *>?)
            }
            // Kind 7 and every unmatched kind, including negative values, go to the
            // InterstitialAdHolder, differing only in wrapper.
            7 -> {
                (this.target as InterstitialAdHolder).execute(TaggedWrapper(this, 13))
            }
            else -> {
                (this.target as InterstitialAdHolder).execute(ServiceBinder(this, 12))
            }

        }
    }
}
