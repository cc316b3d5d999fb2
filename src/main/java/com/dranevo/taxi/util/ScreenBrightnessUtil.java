/*
 * Reads and writes the system brightness mode and level through Settings.System, and sets the
 * brightness of a single Activity window. All of this goes through one shared instance that keeps
 * the Context it was first created with. Reads fall back to defaults when the setting cannot be
 * read, while writes either print the failure or pass it on, depending on the method. The window
 * method casts the held Context to Activity, so the first getInstance or initializeInstance call
 * decides whether that method can work.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class ScreenBrightnessUtil {

    /**
     * Public and created lazily; getInstance and initializeInstance assign it only while it is
     * null.
     */
    public static ScreenBrightnessUtil instance;
    protected Context context;

    //获取模式
    public int getScreenMode(){
        // Returned as 0 when the read throws, for example when the setting is absent.
        int screenMode=0;
        try {
            screenMode=Settings.System.getInt(context.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS_MODE);
        }
        catch (Exception e){

        }
        return screenMode;
    }

    //设置模式
    public void setScreenMode(int mode){
        try {
            Settings.System.putInt(context.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS_MODE,mode);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // 保存亮度设置状态:屏幕亮度
    public void saveBrightness(int brightness) {

        Uri uri = android.provider.Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);

        // This write is not wrapped in try/catch, so a failure reaches the caller, unlike in
        // saveScreenBrightness. The notifyChange afterwards tells observers of this setting's URI
        // that it changed.
        android.provider.Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);

        context.getContentResolver().notifyChange(uri, null);
    }

    //获取亮度
    public int getScreenBrightness(){
        // 255 is returned if the read throws.
        int screenBrightness=255;
        try{
            screenBrightness=Settings.System.getInt(context.getContentResolver(),"screen_brightness");
        }
        catch (Exception e){

        }
        return screenBrightness;
    }

    //保存亮度
    public void saveScreenBrightness(int brightness){
        try {
            Settings.System.putInt(context.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS,brightness);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    //设置亮度
    public void setScreenBrightness(int brightness){
        // Requires the held Context to be an Activity, otherwise this cast throws
        // ClassCastException.
        Window window=((Activity)context).getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        // Maps the 0–255 system scale to the window's 0–1 float, so 128 gives 128/255.0 ≈ 0.502.
        // Only this window changes; the system setting is left as it is.
        layoutParams.screenBrightness=brightness/255.0f;
        window.setAttributes(layoutParams);
    }

    //自动调节亮度
    public void startAutoBrightness(Activity activity) {
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public void stopAutoBrightness(Activity activity) {
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }


    public ScreenBrightnessUtil(Context context) {
        this.context=context;
    }

    /**
     * The context argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static synchronized ScreenBrightnessUtil getInstance(Context context){
        if(instance == null){
            initializeInstance(context);
        }
        return instance;
    }


    public static synchronized void initializeInstance(Context context){
        if(instance == null){
            instance=new ScreenBrightnessUtil(context);
        }
    }
}
