/*
 * Renders the latest list of weather warnings into the fragment's view flipper, one styled,
 * clickable text view per warning. Each update rebuilds the flipper from scratch and picks colours
 * by warning level. It cycles through the entries automatically only when there is more than one.
 */
package app.weather.observers

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jalvadex.tomato.weather.R
import com.jalvadex.tomato.weather.bean.Warning
import com.jalvadex.tomato.weather.databinding.FragmentWeatherBinding
import com.jalvadex.tomato.weather.ui.fragment.WeatherFragment

class WarningObserver(private val fragment: WeatherFragment) : Observer<List<Warning>> {
    override fun onChanged(data: List<Warning>) {
        val binding: FragmentWeatherBinding = fragment.binding
        binding.viewFlipper.visibility = View.VISIBLE
        // Clearing first makes each emission replace the previous warnings rather than add to
        // them.
        binding.viewFlipper.removeAllViews()
        binding.viewFlipper.setInAnimation(fragment.requireContext(), R.anim.in_bottom_top)
        binding.viewFlipper.setOutAnimation(fragment.requireContext(), R.anim.out_bottom_top)
        // The interval is in milliseconds, so each warning stays up about four seconds before the
        // next slides in.
        binding.viewFlipper.flipInterval = 4000
        for (warning in data) {
            val level = warning.level
            // The parts are joined with no separator: type "Rainstorm" with level "Red" gives
            // "RainstormRed" followed by the suffix.
            val title = warning.typeName + level + "预警"
            val (drawable, textColor) = getWarningViewStyle(fragment.requireContext(), level)

            // The cast assumes the root view of the layout is a TextView.
            val alarm = fragment.layoutInflater.inflate(R.layout.view_warning, null) as TextView
            alarm.background = drawable
            alarm.text = title
            alarm.setOnClickListener(AlarmClickListener(fragment, title, warning))
            alarm.setTextColor(textColor)
            binding.viewFlipper.addView(alarm)
        }
        if (data.size > 1) binding.viewFlipper.startFlipping()
    }

    // 按预警等级取背景和文字颜色
    private fun getWarningViewStyle(context: Context, level: String): Pair<Drawable, Int> {
        val resources: Resources = context.resources
        // Any level not matched falls back to the blue background, and only white uses dark text.
        return when (level) {
            "White", "白色" -> Pair(resources.getDrawable(R.drawable.bg_warning_white), resources.getColor(R.color.color_warning_text_dark))
            "Red", "红色" -> Pair(resources.getDrawable(R.drawable.bg_warning_red), resources.getColor(R.color.color_warning_text_light))
            "Yellow", "黄色" -> Pair(resources.getDrawable(R.drawable.bg_warning_yellow), resources.getColor(R.color.color_warning_text_light))
            "Orange", "橙色" -> Pair(resources.getDrawable(R.drawable.bg_warning_orange), resources.getColor(R.color.color_warning_text_light))
            else -> Pair(resources.getDrawable(R.drawable.bg_warning_blue), resources.getColor(R.color.color_warning_text_light))
        }
    }
}
