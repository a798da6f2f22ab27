/* Stand-in for the Pangle SDK's ValueSet builder com.bykv.aq.aq.aq.aq.hh (not served), as the
 * repo's src/main/java/com/bytedance/sdk/openadsdk/v/aq/aq/aq/aq.java uses it: aq is the empty
 * set, aq(values) starts a builder over values, and hh() builds the set. */
package com.bykv.aq.aq.aq.aq;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class hh {

    public static final ValueSet aq = aq(new SparseArray<>()).hh();

    private final SparseArray<Object> values;

    private hh(SparseArray<Object> values) {
        this.values = values;
    }

    public static hh aq(SparseArray<Object> values) {
        return new hh(values);
    }

    public ValueSet hh() {
        final SparseArray<Object> copy = values.clone();
        return new ValueSet() {
            @Override
            public SparseArray<Object> sparseArray() {
                return copy.clone();
            }

            @Override
            public int intValue(int key) {
                Object value = copy.get(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }
        };
    }
}
