package com.jalvadex.tomato.weather.ui.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with a view model of the class given as the second type argument, created through the
 * activity's default factory before handleIntent.
 */
public abstract class BaseVmActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<VB> {
    public VM viewModel;
    /** The same view model as {@link #viewModel}. */
    public VM mViewModel;

    @Override
    protected void initViewModel() {
        viewModel = mViewModel = new ViewModelProvider(this).get(viewModelClass());
    }

    @SuppressWarnings("unchecked")
    private Class<VM> viewModelClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != BaseVmActivity.class) {
            type = type.getSuperclass();
        }
        Type superType = type.getGenericSuperclass();
        return (Class<VM>) ((ParameterizedType) superType).getActualTypeArguments()[1];
    }
}
