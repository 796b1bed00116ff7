/*
 * Lets the user edit their profile: avatar, nickname, real-name certification and phone number.
 * The data-bound layout gets this activity and its view model, and handleClickEvent routes each
 * tapped row to a dialog or another screen. The dialogs check input with VerificationUtils and
 * pass only valid values to the view model. To pick an avatar, the app first needs read-storage
 * permission, either already held or granted later through the EasyPermissions callbacks. It then
 * opens the Matisse picker, and onActivityResult hands the single chosen item to uploadAvatar.
 */
package com.normevo.box.module.account.editprofile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.normevo.box.databinding.ActivityEditProfileBinding
import com.normevo.box.databinding.DialogChangeNicknameBinding
import com.normevo.box.databinding.DialogRealNameCertificationBinding
import com.normevo.box.module.account.editprofile.phonenumber.PhoneNumberModifiedActivity
import com.normevo.box.module.account.login.LoginActivity
import com.normevo.box.utils.Glide4EngineForMatisse
import com.normevo.funbox.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.peldevia.base.arch.BaseVMActivity
import com.normevo.sdk.tools.DeviceUtils as DeviceUtil
import com.normevo.sdk.tools.VerificationUtils
import com.peldevia.utils.ext.toast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions

class EditProfileActivity :
    BaseVMActivity<ActivityEditProfileBinding, EditProfileViewModel>(),
    EasyPermissions.PermissionCallbacks {
    override val mViewModel: EditProfileViewModel by viewModel()

    companion object {
        // Ties selectImage's forResult call to the check in onActivityResult. It must differ from
        // 101, the permission request code used in handleClickEvent.
        private const val REQUEST_CODE_ALBUM = 100
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The layout's binding expressions receive the view model and this activity as component.
        // Setting lifecycleOwner lets those expressions observe LiveData values.
        mViewBinding.viewModel = mViewModel
        mViewBinding.component = this
        mViewBinding.lifecycleOwner = this
        mToolBar?.apply {
            setTitle("编辑资料")
            setTitleGravity(Gravity.CENTER)
        }
        mViewModel.initUserInfo()
    }

    fun handleClickEvent(view: View) {
        when (view.id) {
            R.id.iv_avater -> { //头像
                // If the permission is already held, the picker opens at once. Otherwise a request
                // goes out with code 101, and the picker opens later from onPermissionsGranted; a
                // denial does nothing.
                if (EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    selectImage()
                } else {
                    EasyPermissions.requestPermissions(
                        this, resources.getString(R.string.permission_rationale),
                        101, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
            R.id.rl_nickname -> { //昵称
                nicknameDialog()
            }
            R.id.rl_real_name -> { //姓名
                realNameDialog()
            }
            R.id.rl_phone_number -> { //手机号码
                // Null user info counts as not bound, so it opens PhoneNumberModifiedActivity.
                // Only bindMobile equal to true leads to LoginActivity.
                val isNumberOn = mViewModel.userInfoObservable.value?.bindMobile == true
                if (!isNumberOn) {
                    PhoneNumberModifiedActivity.start(this)
                } else {
                    LoginActivity.start(this)
                }
            }
        }
    }

    fun nicknameDialog() {
        val dialogBinding =
            DialogChangeNicknameBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()
        val color = ContextCompat.getColor(this, android.R.color.transparent)
        alertDialog.setOnShowListener {
            // Waits 500 ms after the dialog appears before asking for the soft keyboard on the
            // nickname field.
            dialogBinding.etNickname.postDelayed({
                DeviceUtil.showKeyBoard(dialogBinding.etNickname)
            }, 500)
        }
        // A transparent window background means only the inflated dialog layout is drawn, without
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(color))
        alertDialog.show()
        // The height is read after show() and reused unchanged, so only the width changes, to 80%
        // of the screen. For example, a 1080 px screen gives int(864.0) = 864 px.
        val height = alertDialog.window?.attributes?.height
        alertDialog.window?.apply {
            val screenWidth = (QMUIDisplayHelper.getScreenWidth(this@EditProfileActivity) * 0.8f).toInt()
            setLayout(screenWidth, height!!)
        }
        dialogBinding.qrbCancel.setChangeAlphaWhenPress(true)
        dialogBinding.qrbConfirm.setChangeAlphaWhenPress(true)
        // The old nickname comes from the displayed TextView, not the view model. It is put into
        // the field with the cursor placed after its last character.
        val oldNickname = mViewBinding.tvNickname.text.toString()
        dialogBinding.etNickname.setText(oldNickname)
        dialogBinding.etNickname.setSelection(oldNickname.length)
        dialogBinding.qrbCancel.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        // Checks run in order. An invalid format shows a toast and keeps the dialog open; an
        // unchanged name closes it without a request; any other name closes it and then calls
        // modifyProfile.
        dialogBinding.qrbConfirm.setOnClickListener {
            val newNickname = dialogBinding.etNickname.text.toString()
            if (!VerificationUtils.checkNickName(newNickname)) {
                toast("昵称格式错误")
                return@setOnClickListener
            }
            if (newNickname == oldNickname) {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
                return@setOnClickListener
            }
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            mViewModel.modifyProfile(newNickname)
        }
    }

    fun realNameDialog() {
        val dialogBinding =
            DialogRealNameCertificationBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()
        val color = ContextCompat.getColor(this, android.R.color.transparent)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(color))
        alertDialog.setOnShowListener {
            dialogBinding.etRealName.postDelayed({
                DeviceUtil.showKeyBoard(dialogBinding.etRealName)
            }, 500)
        }
        alertDialog.show()
        val height = alertDialog.window?.attributes?.height
        alertDialog.window?.apply {
            // Same sizing as the nickname dialog but at 85% width. For example, 1080 px gives 918
            // px.
            val screenWidth = (QMUIDisplayHelper.getScreenWidth(this@EditProfileActivity) * 0.85f).toInt()
            setLayout(screenWidth, height!!)
        }
        dialogBinding.ivClose.setChangeAlphaWhenPress(true)
        dialogBinding.qrbOk.setChangeAlphaWhenPress(true)

        dialogBinding.ivClose.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        // The name is validated before the ID card number, and the first failure shows its toast
        // and leaves the dialog open for correction. Only when both pass does the dialog close and
        // realNameVerified run.
        dialogBinding.qrbOk.setOnClickListener {
            val realName = dialogBinding.etRealName.text.toString()
            val cardId = dialogBinding.etCardId.text.toString()
            if (!VerificationUtils.checkRealName(realName)) {
                toast("姓名格式错误")
                return@setOnClickListener
            }
            if (!VerificationUtils.checkIDCard(cardId)) {
                toast("身份证号格式错误")
                return@setOnClickListener
            }
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            mViewModel.realNameVerified(realName, cardId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == Activity.RESULT_OK) {
            val obtainResult = Matisse.obtainResult(data)
            // Only a result with exactly one item is forwarded, which matches maxSelectable(1) in
            // selectImage. Null or other sizes are dropped.
            if (obtainResult != null && obtainResult.size == 1) {
                mViewModel.uploadAvatar(obtainResult[0])
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Runs for any granted request code, but this activity only requests code 101.
        selectImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    fun selectImage() {
        // Opens a picker for images only, with single selection and a Glide-based image engine.
        // The chosen item returns through onActivityResult with REQUEST_CODE_ALBUM.
        Matisse.from(this@EditProfileActivity)
            .choose(MimeType.ofImage())
            .maxSelectable(1)
            .showSingleMediaType(true)
            .imageEngine(Glide4EngineForMatisse())
            .forResult(REQUEST_CODE_ALBUM)
    }
}
