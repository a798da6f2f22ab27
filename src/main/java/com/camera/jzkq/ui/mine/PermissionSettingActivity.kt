/*
 * Lists five app permissions in a RecyclerView, each with a title and a purpose, and lets the user
 * open this app's system settings page from any row. The activity builds the fixed list, creates
 * the adapter and gives it a callback. That callback fires an app-details settings intent through
 * an activity-result launcher. When the settings page returns, the launcher's result handler
 * rebinds the whole list.
 */
package com.camera.jzkq.ui.mine

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.PermissionHelper
import com.camera.jzkq.databinding.ActivityPermissionSettingBinding
import com.camera.jzkq.databinding.ItemPermissionBinding

class PermissionSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityPermissionSettingBinding

    private val permissionHelper = PermissionHelper(context)
    /**
     * The launcher is registered while the activity is being constructed, before it starts, as the
     * Activity Result API requires. The returned result is ignored; it only triggers a rebind of
     * every row.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            binding.permissions.adapter?.notifyDataSetChanged()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPermissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }

        // Row order follows this list, so the camera entry is at position 0 and the phone-state
        // entry at position 4, giving an item count of five.
        val list = listOf(
            PermissionInfo(
                listOf(Manifest.permission.CAMERA),
                "相机权限",
                "用于拍照、视频"
            ),
            PermissionInfo(
                listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                "定位权限",
                "用于获取精确位置"
            ),
            PermissionInfo(
                listOf(Manifest.permission.RECORD_AUDIO),
                "录音",
                "用于拍摄视频时录制声音"
            ),
            PermissionInfo(
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                "外部存储权限",
                "用于读取外部存储"
            ),
            PermissionInfo(
                listOf(Manifest.permission.READ_PHONE_STATE),
                "手机状态权限",
                "用于读取手机状态"
            )
        )

        binding.permissions.adapter =
            PermissionAdapter(context, list, permissionHelper).apply adapter@{
                agreeToSettingCallback = {
                    launcher.launch(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // A package-scheme Uri carrying this app's package name tells the
                            // app-details settings page which app to show.
                            data = Uri.fromParts("package", this@adapter.context.packageName, null)
                        }
                    )
                }
            }
    }

    class PermissionAdapter(
        val context: Context,
        private val permissions: List<PermissionInfo>,
        private val permissionHelper: PermissionHelper
    ) : RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder>() {

        /**
         * The activity sets this after building the adapter; while it is null, tapping a row's
         * button does nothing.
         */
        var agreeToSettingCallback: (() -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PermissionViewHolder {
            // The row is inflated against the parent for its layout params but not attached,
            // because RecyclerView attaches rows itself.
            return PermissionViewHolder(
                ItemPermissionBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = permissions.size

        /**
         * Position only picks the title and use text. Every row's agree button calls the same
         * callback, so each row opens the same settings page.
         */
        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val info = permissions[position]
            holder.binding.let {
                it.title.text = info.title
                it.use.text = info.use
                it.agree.setOnClickListener {
                    agreeToSettingCallback?.invoke()
                }
            }
        }

        inner class PermissionViewHolder(val binding: ItemPermissionBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Row model: the permission strings plus the title and use text that onBindViewHolder shows.
     */
    data class PermissionInfo(
        val permission: List<String>,
        val title: String,
        val use: String
    )
}
