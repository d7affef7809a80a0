/*
 * Shows a list of recent events read once from the StorageRepository, in analytics or diagnostic
 * mode as picked by the TYPE intent extra. onCreate inflates the layout by hand, checks for the
 * RecyclerView child, wraps both in ActivityBinding and only then sets the layout manager, the
 * spacer divider and the adapter. The adapter's rows come from a single snapshot of
 * lastEventsStateFlow, so events that arrive while the screen is open are not shown. Dependency
 * lookups go through the SDK's own Koin container.
 */
package com.torrodex.membersdk.common

import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.ActivityBinding
import di.SdkKoinHolder
import eventitem.LastEventItem
import eventlist.LastEventAdapter
import eventlist.LastEventType
import org.koin.core.component.KoinComponent
import org.koin.core.Koin

internal class LastEventActivity : AppCompatActivity(), KoinComponent {

    /**
     * Taking StateFlow.value gives the current snapshot only, and the lazy caches it, so later
     * emissions never reach this screen.
     */
    private val lazyUiState = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        appScope.get<StorageRepository>().lastEventsStateFlow.value
    }

    /**
     * Sends every KoinComponent lookup in this activity to the SDK's container rather than to the
     * global Koin instance.
     */
    override fun getKoin(): Koin = SdkKoinHolder.koin()

    private lateinit var binding: ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131623967, null, false)
        // If the child view is missing, this fails fast with the view's resource name instead of
        // crashing later on a null list.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131428404)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(2131428404)),
            )
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        val root = view as FrameLayout
        binding = ActivityBinding(9, root, recyclerView)
        setContentView(root)
        val layoutManager = LinearLayoutManager(this)
        (binding.content as RecyclerView).layoutManager = layoutManager
        // A missing extra falls back to ANALYTICS. A value that names no constant makes valueOf
        // throw IllegalArgumentException.
        val eventType = LastEventType.valueOf(
            intent.getStringExtra(TYPE) ?: LastEventType.ANALYTICS.name,
        )
        with(binding.content as RecyclerView) {
            // Turns 16dp into pixels, rounded to the nearest whole pixel with the system density:
            // at 2.75 that is 16 × 2.75 + 0.5 = 44.5, so 44px. The same size is used for the gap
            // in either orientation.
            val horizontalPadding = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            // The manager set above was built with the default vertical orientation, so the else
            // branch is the one that runs here.
            if ((this.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL) {
                val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL).apply {
                    setDrawable(ShapeDrawable().apply {
                        intrinsicWidth = horizontalPadding
                        // The transparent paint makes each divider an empty gap between rows
                        // rather than a visible line.
                        paint.color = context.getColor(android.R.color.transparent)
                    })
                }
                addItemDecoration(itemDecoration)
            } else {
                val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                    setDrawable(ShapeDrawable().apply {
                        intrinsicHeight = horizontalPadding
                        paint.color = context.getColor(android.R.color.transparent)
                    })
                }
                addItemDecoration(itemDecoration)
            }
        }
        (binding.content as RecyclerView).adapter = when (eventType) {
            // Analytics mode joins the ADL events and the analytics events, with ADL first. Each
            // one goes in the item's first slot, and the second slot is null.
            LastEventType.ANALYTICS -> lazyUiState.value
                .let { (it.lastADLEvents + it.lastAnalyticsEvents).toList() }
                .map { LastEventItem(it, null, eventType) }
                .let { LastEventAdapter(it) }

            // Diagnostic mode joins the network requests and then the logs. Each one goes in the
            // item's second slot, and the first slot is null.
            LastEventType.DIAGNOSTIC -> lazyUiState.value
                .let { (it.lastNetworkRequests + it.lastLogs).toList() }
                .map { LastEventItem(null, it, eventType) }
                .let { LastEventAdapter(it) }
        }
    }

    companion object {
        /**
         * The intent extra key that callers set to a LastEventType constant name.
         */
        const val TYPE = "TYPE"
    }
}
