/*
 * Coroutine body that loads the top_city string array from resources and posts it, copied into an
 * ArrayList, as the search view model's suggestions. create builds a fresh instance with the same
 * view model for each launch, and invoke builds one and runs its body at once.
 */
package app.ui.launch.vm;

import com.jalvadex.tomato.weather.R;
import com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(c = "com.jalvadex.tomato.weather.ui.activity.vm.SearchViewModel$getTopCity$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class TopCityLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        TopCityLoader loader = new TopCityLoader(viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        // The scope is not used; the body runs immediately with Unit as the value it resumes with.
        loader.invokeSuspend(unit);
        return unit;
    }

    public TopCityLoader(SearchViewModel viewModel
                         , Continuation continuation
    ) {

        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed with is a failure result.
        ResultKt.throwOnFailure(obj);

        Object obj2 = viewModel.app.getResources().getStringArray(R.array.top_city);

        ArrayList<String> arrayList = ArraysKt.toCollection((String[]) obj2, new ArrayList<>());
        // postValue rather than setValue, so this can run off the main thread.
        viewModel.suggestions.postValue(arrayList);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopCityLoader(viewModel, continuation);
    }

    public final SearchViewModel viewModel;

}
