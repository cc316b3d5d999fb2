/*
 * Writes a downloaded ResponseBody to the file mPath + mName in 4 KB reads, calling
 * onDownLoadProgress with a whole percentage each time it changes. onDownLoadComplete is called
 * after the flush, before the finally block closes the streams. The loading dialog is off, and I/O
 * failures go to BaseObserver's onError(Throwable), which toasts and calls onError(int, String).
 */
package com.dranevo.taxi.net.rxtrofit;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * retrofit2 文件下载
 */

public abstract class DownLoadObserver<ResponseBody extends okhttp3.ResponseBody> extends BaseObserver<ResponseBody>
{
    private String mName;
    private String mPath;
    private int lastProgress;

    public DownLoadObserver(Context context, String path, String name)
    {
        super(context, false);
        mPath = path;
        mName = name;
        // -1 is never a computed percentage, so the first value, even 0, is always reported.
        lastProgress = -1;
    }

    @Override
    public void onNext(ResponseBody responseBody)
    {
        // Returns silently, with neither a completion nor an error callback, when the path or name
        // is empty.
        if (TextUtils.isEmpty(mPath) || TextUtils.isEmpty(mName)) {
            return;
        }
        // The two parts are joined with no separator, so mPath must end with one: "dl/" plus
        // "a.apk" gives dl/a.apk, while "dl" gives dla.apk.
        File file = new File(mPath + mName);
        File dir = file.getParentFile();
        try {
            if (!dir.exists()) {
                //目录不存在
                dir.mkdirs();
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
            return;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            //1. 创建缓冲数组
            byte[] buffer = new byte[1024 * 4];
            //2. 文件大小
            long fileSize = responseBody.contentLength();

            LogUtils.e("flag--", "onSuccess(DownLoadObserver.java:63)-->>fileSize =" + fileSize);
            //3. 初始化数字
            long fileSizeDownloaded = 0;
            //4. 获得响应流
            is = responseBody.byteStream();
            //5. 构造写入流，要写入的文件。
            os = new FileOutputStream(file);
            int readLen;
            // 当读取的流的长度为 -1 时，即读取完毕
            while ((readLen = is.read(buffer)) != -1) {
                //6. 写入读取的流
                os.write(buffer, 0, readLen);
                fileSizeDownloaded += readLen;
                // 下载进度   写入的总长度*1.0f(转换成float类型)/文件总长度*100(百分比)  取整
                // 因为直接用整数计算结果为0  所以*1.0转换一下float  保留小数计算数据的准确
                int progress = (int) (1.0f * fileSizeDownloaded / fileSize * 100);
                // For example, 4096 of 10000 bytes gives 1.0f * 4096 / 10000 * 100 = 40.96,
                // truncated to 40.
                LogUtils.e("flag--", "onSuccess(DownLoadObserver.java:78)-->>fileSizeDownloaded = " + fileSizeDownloaded + "   progress == " + progress);
                // 当进度有变化的时候,通知监听者
                if (fileSize > 0 && progress != lastProgress) {
                    onDownLoadProgress(progress);
                    lastProgress = progress;
                }
            }
            //7. 刷新输出流
            os.flush();
            // 下载完成 ,回调
            onDownLoadComplete();
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        } finally {
            //8. 关闭流
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }
    }

    protected abstract void onDownLoadComplete();

    /**
     * 下载进度的监听
     * 传进来的是整数    0  1  2  3
     * 要小数记得转换1.0f f结尾哟!!!!
     *
     * @param progress
     */
    protected abstract void onDownLoadProgress(int progress);
}
