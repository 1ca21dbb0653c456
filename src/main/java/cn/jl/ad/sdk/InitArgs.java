package cn.jl.ad.sdk;

import android.util.SparseArray;

/**
 * 传给动态库的初始化参数，1：JlConfig
 */
public interface InitArgs {

    class Impl implements InitArgs {
        public final SparseArray<Object> values;

        public Impl(SparseArray<Object> values) {
            this.values = values;
        }
    }
}
