/*
 * Reads files from the app's assets in two ways. A static helper copies an asset into the internal
 * files directory and returns the path of the copy. An instance method returns an asset's whole
 * content as a string, and the instance comes from a lazily created singleton holding the
 * AssetManager of the first context passed in.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetManagerUtil {

    public static final String CUSTOM_MAP_CONFIG_STY = "custom_map_config.sty";

    /**
     * 获取自定义地图样式文件路径
     * @param context
     * @param fileName
     * @return   自定义地图样式文件路径
     */
    public static String getCustomStyleFilePath(Context context, String fileName) {
        // Any existing copy is deleted and rewritten, so each call refreshes the file from the
        // asset. For CUSTOM_MAP_CONFIG_STY the result is the files directory path followed by
        // "/custom_map_config.sty". On an IOException both streams are closed and null is
        // returned, so callers must check for null.
        String parentPath = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);

            parentPath = context.getFilesDir().getAbsolutePath();
            File file = new File(parentPath + "/" + fileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(buffer);

            if (null != inputStream) {
                inputStream.close();
            }
            if (null != outputStream) {
                outputStream.close();
            }

            return parentPath + "/" + fileName;
        } catch (IOException e) {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                }
            }

            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e1) {
                }
            }
            return null;
        }

    }

    private AssetManager assetManager;

    private static AssetManagerUtil instance;

    /**
     * Later calls ignore their context and return the first instance, and creation is not
     * synchronized.
     */
    public static AssetManagerUtil getInstance(Context ctx) {
        if(instance==null)
            instance = new AssetManagerUtil(ctx);
        return instance;
    }

    public AssetManagerUtil(Context ctx)
    {
        assetManager=ctx.getAssets();
    }

    public String openFile(String fileName)
    {
        // Reads one byte at a time and decodes with the platform default charset through
        // toString(). An empty asset gives "". An IOException does not throw; it returns "error:"
        // followed by the exception text, so callers detect failure by that prefix.
        String result="";
        try {
            //文件原文件
            InputStream is = assetManager.open(fileName);
            ByteArrayOutputStream baops = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                baops.write(ch);
            }
            baops.close();
            is.close();
            result = baops.toString();
        }catch (IOException e){
            e.printStackTrace();
            result = "error:" + e.toString();
        };
        return result;
    }
}
