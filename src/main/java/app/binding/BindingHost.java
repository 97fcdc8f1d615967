package app.binding;

import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定宿主接口
 */
public interface BindingHost<T extends ViewBinding> {

    /**
     * 获取视图绑定
     */
    T getBinding();

    /**
     * Paired with initView. Nothing here enforces the order in which the two are called.
     */
    void onBind();

    void initView();
}
