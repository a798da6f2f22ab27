/* Stand-in for the Pangle SDK's bridge interface com.bykv.vk.openvk.api.proto.Bridge (not served),
 * implemented by the repo's src/main/java/com/bytedance/sdk/openadsdk/v/aq/aq/aq/aq.java. */
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet values, Class<T> clazz);

    ValueSet values();
}
