// Stand-in for esafirm's ReturnMode (com.esafirm.android:image-picker, not served): when the picker returns.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    ALL
}
