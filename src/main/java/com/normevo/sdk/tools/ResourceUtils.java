/*
 * Static helpers that look up resources by name, read resource values, convert between units and
 * measure the screen. Name lookups use Resources.getIdentifier with the package of the static
 * mContext; the getIdentifier-based overloads that take a Context store it first, while
 * getResourceId(String,String), getString(String, Object...) and getStringId rely on an earlier
 * call having stored one. Styleable entries are instead found by reflection over the app's
 * generated R nested classes. The int-id getters and getBitmapFromAssets read through resources(),
 * which uses AppContext.INSTANCE rather than a passed Context. Screen helpers compare the visible
 * display size with the real size to derive the navigation bar size.
 */
package com.normevo.sdk.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ResourceUtils {


    /**
     * Shared mutable state: whichever Context was passed last is used by every later name lookup.
     */
    public static Context mContext;

    /**
     * Requires mContext to be set; if none has been stored, the call fails with a
     * NullPointerException. getIdentifier returns 0 when no resource of that type and name exists.
     */
    public static int getResourceId(String typeName, String resName) {
        Resources mResources = mContext.getResources();
        return mResources.getIdentifier(resName, typeName,
                mContext.getPackageName());
    }

    /** 获取string.xml中的数据 */
    public static String getString(Context context, String resName) {
        // Stores the context before resolving. A missing name yields id 0, for which
        // Resources.getString throws Resources.NotFoundException.
        mContext = context;
        Resources mResources = mContext.getResources();
        String name1 = mResources
                .getString(getStringId(resName));
        return name1;
    }

    /**
     * params are applied as format arguments to the string found by name, using the previously
     * stored mContext.
     */
    public static String getString(String resName, Object... params) {
        Resources mResources = mContext.getResources();
        String name1 = mResources.getString(getStringId(resName), params);
        return name1;
    }

    /**
     * 获取R.String.xxx的id
     */
    public static int getStringId(String resName) {
        return getResourceId("string", resName);
    }

    /**
     * 方便findviewById操作
     *
     */
    public static View findViewByName(Context context, View view,
                                      String resname) {
        mContext = context;
        View mView = view.findViewById(getResourceId("id", resname));
        return mView;
    }

    public static int getDimenId(Context context, String resName) {
        mContext = context;
        return getResourceId("dimen", resName);
    }

    public static int getColorId(Context context, String resName) {
        mContext = context;
        return getResourceId("color", resName);
    }
    public static int getDrawableId(Context context, String resName) {
        mContext = context;
        return getResourceId("drawable", resName);
    }

    public static Drawable getDrawable(Context context, String resName) {
        mContext = context;

        return mContext.getResources().getDrawable(getDrawableId(context, resName));
    }

    public static int getThemeId(Context context, String resName) {
        mContext = context;
        return getResourceId("style", resName);
    }

    public static int getLayoutId(Context context, String resName) {
        mContext = context;
        return getResourceId("layout", resName);
    }

    /**
     * Despite the generic name, this overload resolves only within the "id" type.
     */
    public static int getResourceId(Context context, String resName) {
        mContext = context;
        return getResourceId("id", resName);
    }

    public static int getArrayId(Context context, String resName) {
        mContext = context;
        return getResourceId("array", resName);
    }

    public static int getAnimId(Context context, String resName) {
        mContext = context;
        return getResourceId("anim", resName);
    }

    /** 通过反射取到resource文件夹下的各个值 */
    public static Object getResourceId(Context context, String fieldName,
                                       String className) {
        // Loads the class named <package>.R, scans its nested classes for one whose simple name
        // equals className, and returns the value of its public static field fieldName. It returns
        // null when no class or field matches, or when any exception occurs.
        try {
            Class[] classes = Class.forName(context.getPackageName()
                    + ".R").getClasses();
            for (Class rClass : classes) {
                if (rClass.getSimpleName().equals(className)) {
                    for (Field field : rClass.getFields()) {
                        if (field.getName().equals(fieldName)) {
                            return field.get(null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A styleable entry declared as a group resolves to an int[] of attribute ids, so the
     * reflected value is cast to that type.
     */
    public static int[] getStyleableArray(Context context, String name) {
        Object o = getResourceId(context, name, "styleable");
        return (int[]) o;
    }

    /**
     * A single styleable attribute field holds an Integer index into its group's array.
     */
    public static int getStyleable(Context context, String name) {
        Object o = getResourceId(context, name, "styleable");
        return (Integer) o;
    }
    public static int getInteger(Context context ,String resName){
        mContext = context;
        // Returns the id of the integer resource, not its value.
        return getResourceId("integer",resName);
    }

    public static boolean isScreenPORTRAIT(Context context) {
        Configuration mConfiguration = context.getResources()
                .getConfiguration(); // 获取设置的配置信息
        int ori = mConfiguration.orientation; // 获取屏幕方向
        // Any orientation other than landscape or portrait, such as undefined, also falls through
        // to false.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }

        return false;
    }


    /*
     *
     * 以下是获取资源相关方法
     */
    public static int getColor(int colorId) {
        return resources().getColor(colorId);
    }
    public static ColorStateList getColorStateList(int id) {
        return resources().getColorStateList(id);
    }

    public static int getDimenPixelSize(int id) {
        return resources().getDimensionPixelSize(id);
    }

    public static float getDimension(int id) {
        return resources().getDimension(id);
    }

    public static String getString(int stringId) {
        return resources().getString(stringId);
    }

    public static String[] getStringArray(int id) {
        return resources().getStringArray(id);
    }

    public static Drawable getDrawable(int drawableId) {
        // From Lollipop, getDrawable takes a theme; passing null loads the drawable without theme
        // attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return resources().getDrawable(drawableId, null);
        }else {
            return resources().getDrawable(drawableId);
        }
    }

    /**
     * 根据单位类型将数值转换为px
     *
     */
    public static float getDimension(Context context, int i, float x) {
        // i is a TypedValue unit constant. For example, DIP with x = 16 at density 2.0 gives 32
        // px, and PT with x = 72 at xdpi 320 gives 320 px. An unknown unit returns 0.
        switch (i) {
            // 像素
            case TypedValue.COMPLEX_UNIT_PX:
                return x;
            // DP
            case TypedValue.COMPLEX_UNIT_DIP:
                return x * context.getResources().getDisplayMetrics().density;
            // SP
            case TypedValue.COMPLEX_UNIT_SP:
                return x * context.getResources().getDisplayMetrics().scaledDensity;
            // pt,1/72英寸
            case TypedValue.COMPLEX_UNIT_PT:
                return x * context.getResources().getDisplayMetrics().xdpi * (1.0f / 72);
            // in
            case TypedValue.COMPLEX_UNIT_IN:
                return x * context.getResources().getDisplayMetrics().xdpi;
            // mm
            case TypedValue.COMPLEX_UNIT_MM:
                return x * context.getResources().getDisplayMetrics().xdpi * (1.0f / 25.4f);
            default:
                return 0;
        }
    }

    /**
     * Uses the visible display size from getScreenSize, not the real size.
     */
    public static int getWidth(Context context) {
        Point point = getScreenSize(context);
        return point.x;
    }

    public static int getHeight(Context context) {
        Point point = getScreenSize(context);
        return point.y;
    }

    /** 获取当前手机的密度 */
    public static float getDensity(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return density;
    }

    public static int dip2px(Context context, float dpValue) {
        // With no context there is no density to apply, so the dp value is returned truncated to
        // an int.
        if(context==null){
            return  (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = getDensity(context);
        // Same rounding in reverse: 45 px at density 3.0 gives 15 + 0.5, which becomes 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float sp2px(Context context, int sp) {
        // Scales by the user's font scale through scaledDensity and returns the unrounded float.
        float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Returns null if the asset cannot be opened or decoded. The stream is closed in finally, and
     * errors from close are ignored.
     */
    public static Bitmap getBitmapFromAssets(String name) {
        InputStream is = null;
        Bitmap bitmap = null;
        AssetManager am = resources().getAssets();
        try {
            is = am.open(name);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's own dimen by name; when it is absent the id is 0 and the result
        // stays 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * 底部虚拟导航按钮的高度
     */
    public static Point getNavigationBarHeight(Context context) {
        WindowManager wm = getWindowManager(context);
        Point sizeReal = getScreenSize(wm, true);
        Point sizeVisible = getScreenSize(wm, false);

        // A narrower visible width means the bar sits at the side, so x carries the bar width and
        // y the visible height. Otherwise a shorter visible height puts the bar at the bottom, so
        // x carries the visible width and y the bar height. Example: real 1080x2340 and visible
        // 1080x2214 give (1080, 126). With no difference the result is (0, 0).
        if (sizeVisible.x < sizeReal.x) {
            return new Point(sizeReal.x - sizeVisible.x, sizeVisible.y);
        }
        else if (sizeVisible.y < sizeReal.y) {
            return new Point(sizeVisible.x, sizeReal.y - sizeVisible.y);
        }
        return new Point();
    }

    public static Point getScreenSize(Context context) {
        return getScreenSize(getWindowManager(context), false);
    }

    public static Point getScreenSizeReal(Context context) {
        return getScreenSize(getWindowManager(context), true);
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static Point getScreenSize(WindowManager wm, boolean isReal) {
        Display display = wm.getDefaultDisplay();
        Point size = new Point();

        if (isReal) {
            // getRealSize exists from API 17. On API 14 to 16 the raw size is read reflectively,
            // and any reflection failure leaves zeros. Below 14 a real-size request returns (0,
            // 0).
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(size);
            }
            else if (Build.VERSION.SDK_INT >= 14) {
                try {
                    size.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                    size.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                }
                catch (IllegalAccessException ignored) {

                }
                catch (InvocationTargetException ignored) {
                }
                catch (NoSuchMethodException ignored) {
                }
            }

        }
        else {

            // getSize reports the area available to the app, which excludes system decorations
            // such as the navigation bar.
            display.getSize(size);
        }
        return size;
    }

    public static Resources resources() {
        return AppContext.INSTANCE.getResources();
    }
    /**
     * 获取图片实际大小，
     */
    public static BitmapFactory.Options getDrawableRealSize(final Context context,
                                                            final int resId)
    {

        // Returns null when context is null. Otherwise decoding in bounds-only mode returns no
        // bitmap but fills outWidth and outHeight in opts.
        BitmapFactory.Options opts = null;
        if (context!=null) {
            opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(AppContext.INSTANCE.getResources(), resId, opts);
        }

        return opts;

    }
}
