/*
 * Lays out every adapter item once around a circle inside a square whose side is the screen width
 * from ResourceUtils, and scrolls in neither direction. onLayoutChildren recycles all views and
 * then calls layoutChild over the whole range. layoutChild spaces the items at equal angles and
 * keeps a random radius and scale for each position in caches, so later layouts reuse them.
 */
package com.normevo.box.module.home.installapp

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.normevo.sdk.tools.ResourceUtils

class RecommendLayoutManager(val context:Context) : RecyclerView.LayoutManager() {


    /**
     * layoutChild runs from mFirstVisiPos up to, but not including, mLastVisiPos, and mLastVisiPos
     * also sets the angle step.
     */
    var mFirstVisiPos = 0
    var mLastVisiPos = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        // Width and height are both set to the screen width, so the circle fits in a square.
        val width = ResourceUtils.getWidth(context).toInt()

        setMeasuredDimension(width,width)


    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (state.itemCount == 0 || state.isPreLayout) {//state.isPreLayout()是支持动画的
            return
        }

        removeAndRecycleAllViews(recycler)
        mFirstVisiPos = 0
        // Covers all items, so the angle step becomes 360 divided by the item count.
        mLastVisiPos = itemCount

        layoutChild(recycler)

    }

    /**
     * These positions get a shorter random radius and an enlarged scale.
     */
    private val bigArray= arrayListOf<Int>(1,3,5,7)
    /**
     * Keyed by position, so the random values survive relayouts and the items do not jump.
     */
    private val randomCacheR = mutableMapOf<Int,Int>()
    private val randomCacheS = mutableMapOf<Int,Float>()

    // Places the items evenly around a circle centered in the square layout;
    // items in bigArray get a cached random radius offset and scale.
    fun layoutChild(recycler: RecyclerView.Recycler) {
        val width = ResourceUtils.getWidth(context).toInt()
        // Nine items give 40 degrees per step.
        val oneLoopAngle = 360.0/mLastVisiPos

        for (i in mFirstVisiPos until mLastVisiPos) {
            val view = recycler.getViewForPosition(i)

            addView(view)
            measureChild(view, 0, 0)


            val location =width/ 2

            val point = Point(location,location)


            val random = bigArray.contains(i)
            // This is the base radius, half the square minus the item width. For example, a 1080
            // width and a 200 px item give 540 - 200 = 340.
            val returnx = point.x - view!!.measuredWidth

            val randomFactor = randomCacheR.get(i)
            val randomScale = randomCacheS.get(i)

            val returnxfinal =
                if (random) {
                    val randomR = if (randomFactor!=null) {
                        randomFactor
                    } else
                    {
                       // Shortens the radius by up to one item width, so 340 with a 200 px item
                       // becomes a value from 141 to 340.
                       returnx - (view!!.measuredWidth*Math.random()).toInt()
                    }
                    randomCacheR.put(i,randomR)

                    if (randomScale!=null) {
                        view!!.scaleX = randomScale!!
                    }else
                    {
                        // The scale falls between 1.2 and 1.45 and is copied to the Y axis below.
                        view!!.scaleX = (1.2f+Math.random()*0.25f).toFloat()
                        randomCacheS.put(i,view.scaleX)
                    }

                    view!!.scaleY =view!!.scaleX
                    randomR
                } else
                {
                    returnx
                }
            // Turns the start 65 degrees back from the right-hand side. With nine items, item 0
            // sits at -65 degrees and item 2 at 2*40-90+25 = 15 degrees.
            var start = i*oneLoopAngle-90+25
            if (start > 360) {
                start-=360
            }
            val jjjj = start
            val radian = Math.toRadians(jjjj)

            // Converts the angle and the possibly shortened radius into a point around the
            // square's centre.
            val x1: Double = point.x + returnxfinal * Math.cos(radian)
            val y1: Double = point.y + returnxfinal * Math.sin(radian)

            print("x1 $x1 y1 $y1 \n")

            // Both axes are offset by half the measured width before the view is laid out at that
            // point.
            val finalX = x1 - view!!.measuredWidth/2
            val finalY = y1 - view.measuredWidth/2

            layoutDecoratedWithMargins(view, finalX.toInt(), finalY.toInt(), finalX.toInt() + view.measuredWidth, finalY.toInt() + view.measuredHeight)
        }
    }




    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
