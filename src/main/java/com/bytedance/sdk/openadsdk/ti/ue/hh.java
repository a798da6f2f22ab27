/*
 * Holds four values set by the constructor (an ur, a String, a JSONObject and a model of type T
 * bounded by fz) plus a boolean flag that starts false and changes only through aq(boolean).
 */
package com.bytedance.sdk.openadsdk.ti.ue;

import com.bytedance.sdk.openadsdk.core.ui.ur;

import org.json.JSONObject;

public class hh<T extends fz> {
    private ur aq;
    private String hh;
    private JSONObject ue;
    private T fz;
    private boolean wp = false;

    public hh(ur adSlot, String slotId, JSONObject extras, T model) {
        this.aq = adSlot;
        this.hh = slotId;
        this.ue = extras;
        this.fz = model;
    }

    public ur aq() {
        return aq;
    }

    public String hh() {
        return hh;
    }

    /**
     * @return the extras object, created empty on first access when none was given
     */
    public JSONObject ue() {
        if (ue == null) {
            ue = new JSONObject();
        }
        return ue;
    }

    public T fz() {
        return fz;
    }

    public boolean wp() {
        return wp;
    }

    /**
     * Sets the flag that wp() reads back. Nothing in this class clears it again.
     */
    public void aq(boolean clicked) {
        this.wp = clicked;
    }
}
