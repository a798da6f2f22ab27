/*
 * Routes numeric event codes to a full-screen video ad interaction listener. As a Bridge, call()
 * packs the event type and the requested class into a SparseArray. As a Function, apply() passes a
 * SparseArray that was built elsewhere. Both paths end in aq(SparseArray), which switches on the
 * type code stored under key -99999987 and fires the matching listener callback. Every path
 * returns null, and with a null listener every call does nothing.
 */
package com.bytedance.sdk.openadsdk.v.aq.aq.aq;

import android.util.SparseArray;

import com.bykv.aq.aq.aq.aq.hh;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

public class aq implements Bridge, Function {
    private ValueSet aq;

    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    public aq(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
        this.aq = hh.aq;
    }

    @Override
    public Object apply(Object input) {
        return aq((SparseArray) input);
    }

    @Override
    public ValueSet values() {
        return aq;
    }

    @Override
    public <T> T call(int type, ValueSet values, Class<T> clazz) {
        if (listener == null) {
            return null;
        }

        SparseArray<Object> data;
        if (values != null) {
            data = values.sparseArray();
        } else {
            data = new SparseArray<>();
        }
        // The type goes under -99999987, the key that aq(SparseArray) switches on. The class goes
        // under -99999985, which the switch never reads.
        data.put(-99999987, type);
        data.put(-99999985, clazz);

        return (T) aq(data);
    }

    public Object aq(SparseArray<Object> data) {
        if (listener == null) {
            return null;
        }

        switch (hh.aq(data).hh().intValue(-99999987)) {
            /** 广告展示回调 */
            case 131101:
                listener.onAdShow();
                break;
            /** 广告点击回调 */
            case 131102:
                listener.onAdVideoBarClick();
                break;
            /** 广告关闭回调 */
            case 131103:
                listener.onAdClose();
                break;
            /** 视频完成回调 */
            case 131104:
                listener.onVideoComplete();
                break;
            /** 视频跳过回调 */
            case 131105:
                listener.onSkippedVideo();
                break;
            // An unlisted code such as 131106 fires no callback and still returns null.
            default:
                break;
        }
        return null;
    }
}
