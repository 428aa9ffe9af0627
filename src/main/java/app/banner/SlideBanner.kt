/*
 * Drives a slide-out panel of game icons when built from an Activity and a ViewGroup, or wraps a
 * call, finder and stream when built from those three. Both constructors fill the same untyped
 * fields, and each method casts them to what one constructor stored. The view methods therefore
 * need a panel-built instance, and the stream methods need the other kind. The view constructor
 * queues two SlidingPanelTask runs. slideIn moves the anchor by its width minus the holder's width
 * and flips open. Stream failures pass through trackFailure, which marks the connection under its
 * lock before the error is rethrown or handed on.
 */
package app.banner

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ads.AdCallbackHandler
import app.assets.AssetReader
import app.game.model.GameInfo2
import app.data.ImageLoader
import app.options.FavoriteClickListener
import app.options.UnzipCompletionHandler
import B4.G
import I4.B_2
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import u4.E_2
import u4.I
import u4.J
import u4.K_2
import u4.M

/**
 * Slide-out panel of game icons. One constructor builds the panel; the other reuses
 * the same fields for an HTTP call, its finder and its codec.
 */
class SlideBanner{
    @JvmField val panel: Any?
    @JvmField var open = false
    /**
     * Once true, slideIn returns at once; nothing in this class clears it after the view
     * constructor, and trackFailure also sets it.
     */
    @JvmField var finished = false

    @JvmField val anchor: Any?
    @JvmField val holder: Any?
    @JvmField val container: Any?

    @JvmField val activityRef: Any?

    constructor(call: y4.i, finder: y4.e, stream: z4.d){
        anchor = call
        panel = u4.b.d_3
        container = finder
        holder = stream
        // Here activityRef holds the stream's connection rather than a WeakReference, so
        // loadImageFile and addThumbnails cannot be used on this kind of instance.
        activityRef=(stream.connection)
    }

    constructor(activity: Activity, view: ViewGroup){
        this.open = false
        this.finished = false
        this.activityRef = WeakReference(activity)
        // The panel and anchor come from the activity's own layout, while container and holder are
        // looked up inside the passed view.
        val tmpLayout = activity.findViewById<RelativeLayout>(2131362599)
        this.panel = tmpLayout
        val frame: RelativeLayout = activity.findViewById(2131362601)

        this.anchor = frame
        // The anchor starts hidden; slideIn makes it visible before animating.
        frame.visibility = View.INVISIBLE
        this.container = view.findViewById<LinearLayout>(2131362600)
        val tmp = view.findViewById<ImageView>(2131363096)
        this.holder = tmp
        tmp.isLongClickable=true
        tmp.visibility = View.INVISIBLE

        // Task 0 goes onto the frame's message queue; task 1 follows 2500 ms later on the Handler
        // of the thread running this constructor, which must therefore have a Looper.
        frame.post(SlidingPanelTask(this,0))
        Handler().postDelayed(SlidingPanelTask(this,1), 2500L)
    }

    /**
     * Any error is recorded by trackFailure before the call's j runs; note that j takes
     * minimumRequestSize before bodyCompleted.
     */
    fun finish(
        bodyCompleted: Boolean,
        minimumRequestSize: Boolean,
        e: IOException?
    ): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        return (anchor as y4.i).j(this, minimumRequestSize , bodyCompleted, e)
    }

    fun openRequestStream(request: E_2, streaming: Boolean): y4.c {
        this.open = streaming

        val requestBody: I? = request.d
        // A request without a body throws NullPointerException here, before open is consulted.
        val contentLength = requestBody!!.contentLength()

        return y4.c(this,(holder as z4.d).f(request, contentLength),contentLength)

    }

    fun slideIn() {
        if (finished) return
        (anchor as View).visibility=View.VISIBLE
        // Example: anchor width 300 and holder width 50 give 250, so a closed panel slides to +250
        // with filterWidth 0, and an open one slides to -250 with filterWidth -250.
        val localPanelWidth: Int = (anchor as View).width - (holder as ImageView).width
        val filterWidth=if (open) -localPanelWidth else 0
        var ani: TranslateAnimation? = null
        if (open) {
            ani = TranslateAnimation((anchor as View).x, -localPanelWidth.toFloat(), 0f, 0f)
        }else{
            AdCallbackHandler.getInstance().hideAds()
            ani= TranslateAnimation((anchor as View).x, localPanelWidth.toFloat(), 0f, 0f)
        }
        // Setting fillAfter keeps the anchor at its end offset after the 600 ms run.
        ani!!.setDuration(600)
        ani.setInterpolator(LinearInterpolator())
        ani.setFillAfter(true)

        ani.setAnimationListener(PanelAnimationListener(this,filterWidth))
        (anchor as View).startAnimation(ani)


        (holder as ImageView).visibility=if (open) View.VISIBLE else View.INVISIBLE
        (panel as RelativeLayout).visibility=if (open)  View.INVISIBLE else  View.VISIBLE
        // Visibilities above are chosen from the state before this toggle.
        open = !open
        finished = true
    }

    fun openResponse(response: K_2): M {
        try{
            val stream=holder as z4.d
            // The Content-Type header, the stream's length and a wrapped source form the returned
            // body; an IOException is recorded and rethrown unchanged.
            val contentType= K_2.n("Content-Type", response)
            val contentLength=stream.a(response)
            val sp: B_2= stream.e(response)
            val inspectorResponseBody: M =  M(contentType,contentLength,
                y4.d(this,sp,contentLength).let{ D4.d.M(it) },1)
                return inspectorResponseBody
        }catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun readResponseHeaders(expectContinue: Boolean): J? {
        try{
            val response=(holder as z4.d).g(expectContinue)
            if (response != null) {
                // The builder is tied back to this instance; a null result is returned as is.
                response.m=this
            }

            return response
        }catch (ioEx: IOException) {
            trackFailure(ioEx)
            throw ioEx
        }
    }

    fun loadImageFile(imageView: ImageView,iconFilePath:String){
        try {
            // The file is opened on the calling thread, and the image is set on the UI thread; a
            // collected activity throws at get()!!, and that is only printed.
            val fis = FileInputStream(iconFilePath)
            (activityRef as WeakReference<Activity>).get()!!.runOnUiThread(ImageLoadTask(imageView,fis,0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addThumbnails(gameList:List<GameInfo2>){
        try{
            // Exactly the first four games are used; a shorter list throws after the earlier icons
            // are added, and the catch below prints it.
            for (i in 0..3) {
                val gameInfo: GameInfo2 =gameList[i];
                val askId = gameInfo.package_name
                var url = gameInfo.pic_url
                if (TextUtils.isEmpty(url)) {
                    url = "https://assets.example/shareImg/happy_hospital3/icon_144.png"
                }

                val id = gameInfo.id
                // Icons are cached as filesDir/jzs/<id>.png, downloaded once through ImageLoader
                // and read from disk afterwards.
                val iconFilePath: String = (activityRef as WeakReference<Activity>).get()!!.filesDir.path + "/jzs/" + id + ".png"


                val itemView = ImageView((activityRef as WeakReference<Context>).get())
                itemView.setOnClickListener(FavoriteClickListener(1, this, gameInfo))
                if (!AssetReader.exists(iconFilePath)) {
                    ImageLoader.load(iconFilePath, url, UnzipCompletionHandler(this, itemView, iconFilePath, 1), false)
                } else {
                   loadImageFile(itemView,iconFilePath)
                }


                // 50 dp is converted and rounded: at density 2.0, 50*2+0.5 = 100.5, which
                // truncates to 100 px; weight 1 shares the row equally.
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams((50.0f * (activityRef as WeakReference<Context>).get()!!.resources.displayMetrics.density + 0.5f).toInt()
                        , (50.0f * (activityRef as WeakReference<Context>).get()!!.resources.displayMetrics.density + 0.5f).toInt()
                        , 1.0f)
                params.gravity = Gravity.CENTER
                (container as LinearLayout).addView(itemView, params)
            }

        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    fun trackFailure(e: IOException) {
        // The finder is told first; the counters are then updated while holding the connection's
        // lock.
        finished=true
        (container as y4.e).c(e)
            val connection = (holder as z4.d).connection

            val call: y4.i = anchor as y4.i
            synchronized(connection) {
                if (e is G) {
                    // Error code 8 only marks the connection once it has happened more than once.
                    if (e.b == 8) {
                        connection.n_3 = connection.n_3+1
                        if ((connection.n_3) > 1) {
                            connection.j_3 =true
                            connection.l_3 = connection.l_3+1
                        }
                    } else if (e.b != 9 || !call.q) {
                        connection.j_3 =true
                        connection.l_3 =connection.l_3+1
                    }
                } else if (connection.g == null || e is B4.a_2) {
                    connection.j_3 =true
                    // For other errors, the y4.k.d call and the l_3 increment happen only while
                    // m_3 is 0.
                    if (connection.m_3 == 0) {
                        y4.k.d(call.b_3, connection.b_3, e)
                        connection.l_3 = connection.l_3+1
                    }
                }
            }
    }

}
