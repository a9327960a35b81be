/*
 * Shows a data-bound screen whose binding exists only between onCreateView and onDestroyView, so
 * every access uses a safe call. onViewCreated gives the layout its view model and loads an image
 * into secondImage with Glide. Once that image view exists, it logs an open event, reads the
 * isFromMain argument and wires the firstImage click. That click's destination and event name
 * depend on isFromMain. The back handler, registered earlier in onCreate, always goes to the home
 * view id.
 */
package com.callanix.speakingclock.watchapp.ui.fragments.speaking_intervals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SpeakingIntervalBinding
import app.di.ViewIds
import com.bumptech.glide.Glide
import com.callanix.speakingclock.watchapp.ui.fragments.enterFullScreen
import com.callanix.speakingclock.watchapp.ui.fragments.handleBackPress
import com.callanix.speakingclock.watchapp.ui.fragments.navigateTo
import com.callanix.speakingclock.watchapp.utils.Constants
import com.callanix.speakingclock.watchapp.utils.clickListener
import com.callanix.speakingclock.watchapp.utils.firebaseAnalytics

class SpeakingIntervalsFragment : Hilt_SpeakingIntervalsFragment() {
    private var binding: SpeakingIntervalBinding? = null
    private val viewModel: SpeakingIntervalViewModel by viewModels()

    private var constants: Constants? = null


    /**
     * Stays false when there are no arguments or the key is missing, since Bundle.getBoolean
     * defaults to false.
     */
    private var isFromMain = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the firstImage click, back press ignores isFromMain and always targets the home
        // view id.
        handleBackPress {
            navigateTo(viewId = ViewIds.homeFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpeakingIntervalBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        enterFullScreen()
        binding = null


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        context?.let { context ->
            val request = Glide.with(context).load(themeColor)
            // All remaining setup, including the click wiring, runs only when both a context and
            // secondImage are present.
            binding?.secondImage?.let { imageView ->
                request.into(imageView)
                firebaseAnalytics("SpeakingIntervalOpened", "SpeakingIntervalOpened")
                arguments?.let {

                    // Read before setupClickListeners runs, so the click handler sees the
                    // argument's value.
                    isFromMain = it.getBoolean("isFromMain")
                }
                constants = Constants()

                setupClickListeners()
            }
        }
    }

    private fun setupClickListeners() {
        binding?.firstImage?.clickListener {
            // Navigation happens inside each branch and the branch then yields the event name. For
            // example, isFromMain true navigates home and logs "SpeakingIntervalToHome".
            val event = when {
                isFromMain -> {
                    navigateTo(viewId = ViewIds.homeFragment)
                    "SpeakingIntervalToHome"
                }

                else -> {
                    navigateTo(viewId = ViewIds.speakDateFragment)
                    "SpeakingIntervalToSpeakDate"
                }
            }
            firebaseAnalytics(event, event)
        }

    }
}
