/*
 * Registers the app's screens with ARouter in two levels: a root that maps each first path segment
 * to a group class, and one group class per segment that maps full paths to activity classes.
 * ARouter reads the root to learn which group serves a segment, then asks that group for its path
 * table. A screen is reachable by path only when its segment has a key in the root and its path
 * has a line in the matching group. Every entry is an activity route built by the one shared
 * helper below.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.camera.jzkq.account.AccountManageActivity
import com.camera.jzkq.account.DefaultLoginWechatActivity
import com.camera.jzkq.account.LoginPhoneActivity
import com.camera.jzkq.account.LoginWechatActivity
import com.camera.jzkq.ui.camera.CameraResultActivity
import com.camera.jzkq.ui.camera.PictureActivity
import com.camera.jzkq.ui.camera.WatermarkEditActivity
import com.camera.jzkq.ui.common.WebActivity
import com.camera.jzkq.ui.mine.AboutUsActivity
import com.camera.jzkq.ui.mine.FeedbackActivity
import com.camera.jzkq.ui.mine.MineActivity
import com.camera.jzkq.ui.mine.PermissionSettingActivity
import com.camera.jzkq.ui.tool.PuzzleActivity
import com.camera.jzkq.ui.tool.ReportActivity
import com.camera.jzkq.ui.tool.ReportEditActivity

// The route tables, written by hand in the form ARouter's compiler gives them: ARouter finds the
// root by its name "ARouter$$Root$$<module>", and the root names one group class per first path
// segment.
class `ARouter$$Root$$app` : IRouteRoot {
    /**
     * Each key must equal the segment the helper below takes from that group's paths. A path whose
     * first segment has no key here has no group class to load it from.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["web"] = `ARouter$$Group$$web`::class.java
        routes["mine"] = `ARouter$$Group$$mine`::class.java
        routes["account"] = `ARouter$$Group$$account`::class.java
        routes["activity"] = `ARouter$$Group$$activity`::class.java
        routes["report"] = `ARouter$$Group$$report`::class.java
        routes["watermark"] = `ARouter$$Group$$watermark`::class.java
        routes["picture"] = `ARouter$$Group$$picture`::class.java
        routes["camera"] = `ARouter$$Group$$camera`::class.java
    }
}

/**
 * Adds one activity route keyed by its full path, with the text between the first two slashes as
 * its group. For example, "/mine/feedback".split("/") gives ["", "mine", "feedback"], so index 1
 * is "mine". A path without a leading slash goes wrong: "web/activity" yields "activity", and
 * "web" throws IndexOutOfBoundsException.
 */
private fun MutableMap<String, RouteMeta>.activity(path: String, destination: Class<*>) {
    put(path, RouteMeta.build(RouteType.ACTIVITY, destination, path, path.split("/")[1], -1, Int.MIN_VALUE))
}

class `ARouter$$Group$$web` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.activity("/web/activity", WebActivity::class.java)
    }
}

class `ARouter$$Group$$mine` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.activity("/mine/show", MineActivity::class.java)
        atlas.activity("/mine/feedback", FeedbackActivity::class.java)
        atlas.activity("/mine/aboutUs", AboutUsActivity::class.java)
        atlas.activity("/mine/permissionSetting", PermissionSettingActivity::class.java)
        // This login screen's path starts with /mine, so it is loaded with the mine group and not
        // with the account group.
        atlas.activity("/mine/default_account_wechat", DefaultLoginWechatActivity::class.java)
    }
}

class `ARouter$$Group$$account` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.activity("/account/manage", AccountManageActivity::class.java)
        atlas.activity("/account/phone", LoginPhoneActivity::class.java)
        atlas.activity("/account/wechat", LoginWechatActivity::class.java)
    }
}

class `ARouter$$Group$$activity` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // /activity/report here and /report/edit below are in different groups, so each is found
        // only through its own group class.
        atlas.activity("/activity/puzzle", PuzzleActivity::class.java)
        atlas.activity("/activity/report", ReportActivity::class.java)
    }
}

class `ARouter$$Group$$report` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.activity("/report/edit", ReportEditActivity::class.java)
    }
}

class `ARouter$$Group$$watermark` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.activity("/watermark/edit", WatermarkEditActivity::class.java)
    }
}

class `ARouter$$Group$$picture` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.activity("/picture/edit", PictureActivity::class.java)
    }
}

class `ARouter$$Group$$camera` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas.activity("/camera/result", CameraResultActivity::class.java)
    }
}
