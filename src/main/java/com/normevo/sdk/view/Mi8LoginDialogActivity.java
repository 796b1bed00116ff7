package com.normevo.sdk.view;

/**
 * LoginDialogActivity for the devices that SdkUtils.isBadXiaomi8() reports. It behaves the same;
 * only its manifest entry differs (a translucent activity there must not fix its orientation).
 */
public class Mi8LoginDialogActivity extends LoginDialogActivity {
}
