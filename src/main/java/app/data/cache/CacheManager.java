/*
 * Stores objects in a database key-value table as Java-serialized byte arrays and reads them back,
 * honoring a per-entry expiry in epoch seconds; it also lists stored cities. One shared instance
 * is created lazily by the companion's double-checked getInstance, and its constructor takes both
 * DAOs from the database built for BaseApp's context. save always writes an expiry of 0, which
 * load treats as never expiring.
 */
package app.data.cache;

import com.jalvadex.tomato.lib.BaseApp;
import com.jalvadex.tomato.weather.db.AppDatabase;
import com.jalvadex.tomato.weather.db.entity.CacheEntity;
import com.jalvadex.tomato.weather.db.entity.CityEntity;

import app.data.cache.dao.CacheDao;
import app.data.cache.dao.CityDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public final class CacheManager {
    public final CacheDao cacheDao;
    public final CityDao cityDao;

    public CacheManager() {
        AppDatabase.Companion companion = AppDatabase.Companion;
        BaseApp.Companion appCompanion = BaseApp.Companion;
        this.cacheDao = companion.getDatabase(appCompanion.getContext()).cacheDao();
        this.cityDao = companion.getDatabase(appCompanion.getContext()).cityDao();
    }

    /**
     * Runs synchronously on the calling thread and ignores the continuation; value and everything
     * it references must be Serializable or writeObject throws, and that exception escapes
     * undeclared through rethrow.
     */
    public final <T> Object save(final String key, final T value, final Continuation<? super Unit> continuation) {
        // 定义一个挂起函数
        try {
            CacheEntity entity = new CacheEntity();
            entity.setKey(key);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();//ByteArrayOutputStream是一种可以捕获内存缓冲区的数据，并将其转换为字节数组的输出流。
            ObjectOutputStream oos = new ObjectOutputStream(baos);//编写基本数据类型和图形的二进制表示形式。通常，对象输出流用于将对象的持久形式写入到流。*通过读取对象输入流获得持久的对象副本。
            oos.writeObject(value);
            oos.flush();//释放缓冲区
            oos.close();
            byte[] bytes = baos.toByteArray();//创建一个新分配的字节数组，并将缓冲区的内容复制到其中。返回：该输出流的当前内容字节数组。
            entity.setData(bytes);
            // A deadline of 0 means the entry never expires; with the REPLACE strategy, saving
            // over a clashing row overwrites its data and resets its deadline to 0.
            entity.setDead_line(0L);
            cacheDao.insert(entity);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }


    }
    /**
     * Returns null when no row exists for key or its data is null; otherwise the bytes are
     * deserialized only if the deadline is 0 or still in the future.
     */
    public final Object load(String key ) {
        try {
            CacheEntity entity = this.cacheDao.findByKey(key);
            byte[] data = entity == null ? null : entity.getData();
            if (data == null)
                return null;
            if (entity.getDead_line() == 0) {
                ByteArrayInputStream bais = new ByteArrayInputStream(entity.getData());// 使用输入字节数组bytes作为其缓冲区创建ByteArrayInputStream。
                ObjectInputStream ois = new ObjectInputStream(bais);//可还原为对象
                Object obj = ois.readObject();
                ois.close();
                return obj;
            } else {
                // The deadline is compared in whole seconds: with dead_line 1000 and the clock at
                // 999,500 ms (999 s) the object is returned, but at 1,000,000 ms the values are
                // equal and null is returned. An expired row is left in the table.
                if (entity.getDead_line() > System.currentTimeMillis() / 1000) {
                    ByteArrayInputStream bais = new ByteArrayInputStream(entity.getData());
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    Object obj = ois.readObject();
                    ois.close();
                    return obj;
                } else {
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final List<CityEntity> loadCities( ) {
        return cityDao.getAll();
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }


    /**
     * Volatile so a thread that reads a non-null value also sees the fully built manager, which
     * the unlocked first check in Companion.getInstance relies on.
     */
    public static volatile CacheManager instance;

    /** The shared instance, created on first call. */
    public static CacheManager getInstance() {
        return Companion.getInstance();
    }

    // 定义companion对象
    public static final Companion Companion = new Companion(null);

    // 定义companion内部类
    public final static class Companion {
        /*
         * 定义公共方法getInstance()，用于获取CacheManager类的实例
         */
        public final CacheManager getInstance() {
            CacheManager cacheManager = CacheManager.instance;
            if (cacheManager == null) {
                /*
                 * 如果实例为空，则使用同步代码块进行双重检查锁定，以确保只创建一个实例
                 */
                synchronized (this) {
                    cacheManager = CacheManager.instance;
                    if (cacheManager == null) {
                        /*
                         * 如果实例为空，则创建一个新的实例
                         */
                        CacheManager it = new CacheManager();
                        cacheManager = it;
                        // Assigned only after construction finishes, so the unlocked read never
                        // sees a half-built manager.
                        CacheManager.instance = it;
                    }
                }
            }
            return cacheManager;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
