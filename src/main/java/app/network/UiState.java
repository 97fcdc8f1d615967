/*
 * Models what a page shows: Loading with a message, the data-free Empty singleton, or Error with a
 * message; each subclass calls the marker constructor with null.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 页面状态
 */
public abstract class UiState {

    public UiState() {
    }

    public UiState(DefaultConstructorMarker marker) {
    }

    /**
     * 加载状态
     */
    public static final class Loading extends UiState {
        public String message;

        public Loading(String message) {
            super(null);
            this.message = message;
        }

        /**
         * If bit 0 of defaults is set, message is ignored. For example, defaults 1 gives the default
         * loading text.
         */
        public Loading(String message, int defaults) {
            super(null);
            //defaults 第一位表示使用默认提示
            this.message = (defaults & 1) != 0 ? "正在加载中..." : message;
        }

        public Loading() {
            // The no-argument form uses the same default text as defaults bit 0.
            this("正在加载中...");
        }
    }

    /**
     * 空状态
     */
    public static final class Empty extends UiState {

        /**
         * Empty carries no data, so one shared instance can stand for every empty state.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    /**
     * 错误状态
     */
    public static final class Error extends UiState {

        /**
         * The message is fixed at construction, unlike the mutable one in Loading.
         */
        public final String message;

        public Error(String msg) {
            super(null);
            this.message = msg;
        }
    }
}
