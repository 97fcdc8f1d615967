/*
 * Handles the result that a login screen returns to HomeActivity. A successful login starts a POST
 * of the returned user info to the register endpoint inside the login view model and shows a
 * toast. A logout shows a different toast. In both cases the navigation header is redrawn.
 */
package app.ui.launch

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.jalvadex.tomato.weather.bean.UserInfoBean
import com.jalvadex.tomato.weather.ui.activity.HomeActivity
import com.jalvadex.tomato.weather.ui.activity.vm.LoginViewModel
import app.common.AppConfig
import app.ui.launch.vm.RegisterRequestCoroutine
import app.util.toast

internal class HomeLoginResultCallback(
    private val host: HomeActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A result without an Intent is ignored, even with RESULT_OK, so the navigation header is
        // not redrawn.
        val data = result.data ?: return
        if (result.resultCode == RESULT_OK) {
            if (data.getBooleanExtra("login", false)) {
                val infoBean = data.getSerializableExtra("user_info") as UserInfoBean
                (host.loginViewModel.value as LoginViewModel).apply {
                    val path = "${AppConfig.BASE_URL}api/register"
                    launch { RegisterRequestCoroutine(path, infoBean).run() }
                }
                toast(context = host, charSequence = "登录成功")
            } else {
                toast(context = host, charSequence = "已退出登录")
            }
            host.updateNavHeader()
        }
    }
}
