package app.util

import android.content.Context

/** dp to px, rounded, as AppUtils.dp2px. */
fun dp(value: Float): Int = AppUtils.dp2px(value)

/** A short toast, as AppUtils.showToast. */
fun toast(context: Context, charSequence: CharSequence) = AppUtils.showToast(context, charSequence.toString())
