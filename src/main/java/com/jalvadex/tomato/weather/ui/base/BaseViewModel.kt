package com.jalvadex.tomato.weather.ui.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.request.RequestLauncher
import app.network.UiState
import com.jalvadex.tomato.lib.BaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base view model: the shared UI state, the count of running jobs, and the launchers that run a
 * block through RequestLauncher in viewModelScope.
 */
open class BaseViewModel : ViewModel() {
    @JvmField
    val app: Application = BaseApp.companion.context as Application

    @JvmField
    val context: Context = app

    @JvmField
    val state = MutableLiveData<UiState>()

    @JvmField
    val jobCount = AtomicInteger(0)

    /** Runs the block on IO, counted in jobCount, with Loading, then Error on failure, then Empty in state. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch { RequestLauncher(0, this@BaseViewModel, block).launch() }

    /** Runs the block on IO without touching state; a failure is dropped. */
    fun launchSafe(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch { RequestLauncher(1, this@BaseViewModel, block).launch() }
}
