/* Stand-in for the Pangle SDK's com.bykv.vk.openvk.api.proto.ValueSet (not served): values by
 * int key. */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    SparseArray<Object> sparseArray();

    int intValue(int key);
}
