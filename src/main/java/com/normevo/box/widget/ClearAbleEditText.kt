/*
 * Extends an EditText with a tappable icon at the right end that either clears the text or, in
 * password mode, switches between hidden and shown password input. The view listens to its own
 * focus and touch events. Focus and text changes decide through setVisibleBtn whether the icon
 * shows, and a touch release over the icon area clears or toggles. mClearType picks the mode,
 * mCurrPasVisableFlag holds the toggle state, and mXmlInputType holds the input type from which
 * the toggle makes its number-or-text choice. Focus, text and selection changes go on to an
 * optional IEditChanged, and an optional IEditClearClick may take over the icon tap.
 */
package com.normevo.box.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.normevo.box.R.styleable
import com.normevo.funbox.R

class ClearAbleEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.clearAbleStyle
) :
    AppCompatEditText(context, attrs, defStyle),
    View.OnFocusChangeListener,
    View.OnTouchListener {

    /**
     * 清除按钮
     */
    private var mCancelRightDrawble: Drawable? = null

    /**
     * 密码不可见
     */
    private var mPasGoneDrawble: Drawable? = null

    /**
     * 密码可见
     */
    private var mPasVisableDrawble: Drawable? = null
    /**
     * 2 shows the clear icon and 1 the password toggle; any other value shows no icon.
     */
    var mClearType = CLEAR_SHOW_ALL

    /**
     * Turning it off removes the right icon at once; turning it back on adds nothing until the
     * next focus or text change calls setVisibleBtn.
     */
    var isClearnEnable = true
        set(value) {
            field = value
            if (!value) {
                setCompoundDrawablesWithIntrinsicBounds(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    null,
                    compoundDrawables[3]
                )
                setViewPadding()
                invalidate()
            }
        }

    /**
     * Replaced by the real input type at the end of init, and again each time clearType is set.
     */
    private var mXmlInputType = 1

    /**
     * onTextChanged reaches the listener only while the field has focus; focus and selection
     * changes are always passed on.
     */
    interface IEditChanged {

        fun onTextChanged(
            v: EditText,
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        )

        fun onFocusChange(v: EditText, hasFocus: Boolean)

        fun onSelectionChanged(v: EditText, selStart: Int, selEnd: Int)

    }

    /**
     * Return true from onClearClick to consume the tap and skip the built-in clear or toggle.
     */
    interface IEditClearClick {
        fun onClearClick(clearType: Int): Boolean
    }

    /**
     * Reads the current input type before switching, so password mode keeps the number-or-text
     * choice. Choosing password mode hides the password, keeps the icon shown and overrides any
     * earlier setAlwaysShowPasFlag call.
     */
    var clearType: Int
        get() = mClearType
        set(value) {
            mClearType = value
            mXmlInputType = inputType
            Log.d(TAG, "2iType=" + value + ",xmlInputType=" + mXmlInputType)
            if (value == CLEAR_SHOW_PASWORD) {
                inputType = getPasVisableInputType()
                isAlwaysShowPasFlag = true
                setVisibleBtn(true)
            }
        }

    /**
     * 密码一直显示的
     */
    private var isAlwaysShowPasFlag = true

    /**
     * Only affects password mode; call it after setting clearType, since that setter sets the flag
     * back to true.
     */
    fun setAlwaysShowPasFlag(isAlwaysShowPasFlag: Boolean) {
        this.isAlwaysShowPasFlag = isAlwaysShowPasFlag
    }

    /**
     * Runs after the declarations above it, so isClearnEnable is already true here and initView
     * always loads the icons.
     */
    init {
        initView(context, attrs, defStyle)
        mXmlInputType = inputType
    }

    /**
     * Each icon comes from its XML attribute when one is given, otherwise from a bundled default;
     * with no attrs all three defaults are used.
     */
    fun initView(contexts: Context, attrs: AttributeSet?, defStyle: Int) {
        if (isClearnEnable) {
            onFocusChangeListener = this
            setOnTouchListener(this)
            if (attrs != null) {
                contexts.obtainStyledAttributes(
                    attrs,
                    styleable.ClearAbleEditText,
                    defStyle,
                    0
                ).run {
                    mCancelRightDrawble = getAttrDrawable(
                        contexts,
                        this,
                        styleable.ClearAbleEditText_iv_cancel_normal,
                        R.mipmap.base_ic_input_delete
                    )
                    mPasGoneDrawble = getAttrDrawable(
                        contexts,
                        this,
                        styleable.ClearAbleEditText_iv_pwd_gone,
                        R.mipmap.base_ic_input_invisible
                    )
                    mPasVisableDrawble = getAttrDrawable(
                        contexts,
                        this,
                        styleable.ClearAbleEditText_iv_pwd_visable,
                        R.mipmap.base_ic_input_visible
                    )
                    recycle()
                }
            } else {
                mCancelRightDrawble = resources.getDrawable(R.mipmap.base_ic_input_delete)
                mPasGoneDrawble = resources.getDrawable(R.mipmap.base_ic_input_invisible)
                mPasVisableDrawble = resources.getDrawable(R.mipmap.base_ic_input_visible)
            }
        }
        setViewPadding()
    }

    /**
     * Posted so it runs after construction; it sets only the right padding, to 10 dp (30 px at
     * density 3), and keeps the other sides.
     */
    fun setViewPadding() {
        post {
            setPadding(
                paddingLeft, paddingTop, (10 * context.resources.displayMetrics.density).toInt(),
                paddingBottom
            )
        }
    }

    fun getAttrDrawable(
        context: Context,
        a: TypedArray,
        style: Int,
        defaultRes: Int
    ): Drawable? {
        return if (a.hasValue(style)) a.getDrawable(style) else context.resources.getDrawable(
            defaultRes
        )
    }

    private var isFocsAble = false

    //显示右侧按钮
    fun setVisibleBtn(isVisible: Boolean) {
        // In password mode the icon follows the toggle state and stays shown whatever isVisible
        // is, as long as isAlwaysShowPasFlag is set.
        val right: Drawable? = when (mClearType) {
            CLEAR_SHOW_ALL -> {
                if (isVisible) mCancelRightDrawble else null
            }
            CLEAR_SHOW_PASWORD -> {
                val drawable = if (mCurrPasVisableFlag) mPasVisableDrawble else mPasGoneDrawble

                if (isVisible || isAlwaysShowPasFlag) drawable else null
            }
            else -> null
        }

        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            right,
            compoundDrawables[3]
        )
    }

    /**
     * 输入框焦点变化
     *
     * @param hasFocus
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The listener is told before isFocsAble and the icon are updated.
        mEditListen?.onFocusChange(this, hasFocus)

        // onTextChanged reads this to ignore text changes made while unfocused.
        isFocsAble = hasFocus
        if (isClearnEnable) {
            if (hasFocus) {

                // On gaining focus the icon shows only if there is text; on losing focus the clear
                // icon is hidden, though in password mode the always-show flag can keep it shown.
                if (!TextUtils.isEmpty(editableText.toString())) {
                    setVisibleBtn(true)
                } else {
                    setVisibleBtn(false)
                }
            } else {
                setVisibleBtn(false)
            }
        }
    }

    /**
     * 编辑框内容变化
     *
     * @param text
     */
    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Changes made while unfocused, such as text set in code, update neither the icon nor the
        // listener.
        if (!isFocsAble) return

        if (isClearnEnable) {
            if (TextUtils.isEmpty(text)) {
                setVisibleBtn(false)
            } else {
                setVisibleBtn(true)
            }
        }

        mEditListen?.onTextChanged(this, text, start, lengthBefore, lengthAfter)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Acts only while an icon is shown, and the return inside run leaves onTouch itself.
        // Everything to the right of the icon's left edge counts as a hit: with width 1000,
        // paddingRight 30 and a 60 px icon, any x above 910.
        if (isClearnEnable && compoundDrawables[2] != null) run {
            //如果是删除按钮
            if (event.x > width - paddingRight - intrinsicWidthByType) {
                //当在触摸时,只执行ACTION_UP,不然点击一次相当于执行两次
                if (event.action == MotionEvent.ACTION_UP && mEditClearClick != null && mEditClearClick!!.onClearClick(
                        mClearType
                    )
                ) return true

                // Only the release acts; down and move events in the icon area are still consumed
                // by the return below.
                if (event.action == MotionEvent.ACTION_UP) {
                    when (mClearType) {
                        CLEAR_SHOW_ALL -> editableText.clear()

                        CLEAR_SHOW_PASWORD -> {
                            // A shown password becomes hidden through getPasVisableInputType; a
                            // hidden one becomes shown through getPasGoneInputType.
                            val pasType: Int = if (mCurrPasVisableFlag) {
                                mCurrPasVisableFlag = false
                                // 变成不可见
                                getPasVisableInputType()
                            } else {
                                mCurrPasVisableFlag = true
                                getPasGoneInputType()
                            }

                            inputType = pasType
                            // Redraws the icon for the new flag.
                            setVisibleBtn(true)
                            // Puts the cursor at the end of the text after the input type change.
                            setSelection(text!!.length)
                        }
                    }
                }
                return true
            }
        }
        // Outside the icon area the event goes to the normal EditText touch handling and its
        // result is returned.
        return super.onTouchEvent(event)
    }

    //根据当前的类型获取右侧图标宽度
    private val intrinsicWidthByType: Int
        get() = when (mClearType) {
            CLEAR_SHOW_ALL -> mCancelRightDrawble!!.intrinsicWidth
            CLEAR_SHOW_PASWORD -> if (mCurrPasVisableFlag) {
                mPasVisableDrawble!!.intrinsicWidth
            } else {
                mPasGoneDrawble!!.intrinsicWidth
            }
            else -> mCancelRightDrawble!!.intrinsicWidth
        }

    //密码是否显示的标志
    var mCurrPasVisableFlag = false

    // 隐藏密码时的输入类型: 数字输入用数字密码, 否则用文本密码
    private fun getPasVisableInputType(): Int {
        // TYPE_CLASS_NUMBER is 2 and TYPE_CLASS_TEXT is 1, so a text-class XML type fails this
        // check and a number-class one passes; TYPE_CLASS_PHONE (3) also passes, since it shares
        // that bit.
        return if ((InputType.TYPE_CLASS_NUMBER and mXmlInputType) ==
            InputType.TYPE_CLASS_NUMBER
        ) {
            // Before Honeycomb there is no number-password variation, so the masking comes from a
            // transformation method instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            } else {
                transformationMethod = PasswordTransformationMethod.getInstance()
                InputType.TYPE_CLASS_NUMBER
            }
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    // 显示密码时的输入类型
    private fun getPasGoneInputType(): Int {
        return if ((InputType.TYPE_CLASS_NUMBER and mXmlInputType) ==
            InputType.TYPE_CLASS_NUMBER
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                // Removes the transformation set by getPasVisableInputType on those older
                // versions.
                transformationMethod = null
            }
            InputType.TYPE_CLASS_NUMBER
        } else {
            // Shown text passwords use the email-address variation, which shows plain text.
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    }

    /**
     * Pass null to go back to the built-in clear and toggle.
     */
    fun setEditClearClick(editClearClick: IEditClearClick?) {
        mEditClearClick = editClearClick
    }

    private var mEditListen: IEditChanged? = null
    private var mEditClearClick: IEditClearClick? = null

    fun setEditChangedListener(l: IEditChanged) {
        mEditListen = l
    }

    /**
     * The safe call also covers calls made while the superclass constructor runs, before
     * mEditListen is set.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        mEditListen?.onSelectionChanged(this, selStart, selEnd)
    }

    /**
     * The mode constants are private, so code outside this class passes the raw values 2 or 1 to
     * clearType.
     */
    companion object {
        private const val TAG = "ClearAbleEditText"
        private const val CLEAR_SHOW_ALL = 2  //显示清除按钮
        private const val CLEAR_SHOW_PASWORD = 1 //显示密码切换按钮
    }
}
