/*
 * Catches uncaught exceptions from any thread once init has installed it as the default handler.
 * On a crash it shows the message in a toast and builds a report from the full cause chain plus
 * every Build field. It sends the exception to MobclickAgent, logs the report and stores it as an
 * ErrorLogBean through LogListManager. The optional OnCatch listener is then notified and the
 * process is ended through exitApp; the earlier default handler is kept for the case where
 * handleCrash reports the crash as unhandled.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dranevo.androidapi.util.DebugUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.ErrorLogBeanBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.crash.CustomActivityOnCrash;
import com.dranevo.taxi.db.manager.LogListManager;
import com.lh.baseutil.db.OaidDb;
import com.lh.baseutil.sdk.SDK;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 * 功能：捕获全局异常，保存到本地，便于跟踪异常信息
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler,CommValues {
    public static final String TAG = "CrashHandler";
    /**
     * init saves this before replacing it with the current instance, so the previously installed
     * handler can still be called.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static MyCrashHandler instance;
    private Context context;
    /**
     * Appended to by the stack trace and the device fields and never reset, so a second crash in
     * the same process adds to the first report.
     */
    private String crashInfo = "";
    private String exceptionName="";
    private MyCrashHandler() {
    }

    public static MyCrashHandler getInstance() {
        if (instance == null) {
            instance = new MyCrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 异常被捕获处理后的回调
     */
    public interface OnCatch {
        void onError();
    }

    OnCatch catchListener;

    /**
     * Behaves like init(Context) and also stores the listener that uncaughtException calls after
     * handleCrash.
     */
    public void init(Context context, OnCatch catchListener) {
        init(context);
        this.catchListener = catchListener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The toast uses the application context from BaseApplication, not the context stored by
        // init.
        ToastUtil.showToast(BaseApplication.getmInstance().getBaseAppContext(), ex.getMessage());

        //保存异常信息到本地
        boolean handled = handleCrash(ex);
        //通知监听者
        if (catchListener != null) {
            catchListener.onError();
        }
        // handleCrash returns true on every shown path, so this reaches exitApp; the saved default
        // handler runs only when handled is false.
        if (!handled && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // 退出程序
            exitApp();
        }
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleCrash(Throwable ex) {
        // A null throwable counts as handled, and nothing is recorded.
        if (ex == null) {
            return true;
        }
        crashInfo += buildStackTrace(ex);
        collectCrashDeviceInfo(context);
        LogUtils.debug(TimeUtil.getTime() + crashInfo);

        // login.uid becomes the report's uid, so BaseSDK must still return a user at crash time.
        Login login = BaseSDK.getUser(context);
        MobclickAgent.reportError(context, ex);

        DebugUtil.printDebugInfo(crashInfo );
        LogUtils.e("xxx","-----------异常----：\n" +crashInfo);
        // The report is written to the local log database through LogListManager; the device id
        // becomes "" when the OAID is empty.
        ErrorLogBeanBuild.ErrorLogBean bean = new ErrorLogBeanBuild.ErrorLogBean(context);
        bean.setLevel("Error");
        bean.setUid(login.uid);
        bean.setMessage(crashInfo);
        bean.setDevice_id(TextUtils.isEmpty(OaidDb.getOaid()) ? "":OaidDb.getOaid());
        bean.setOrigin("3");
        bean.app = CustomActivityOnCrash.getVersionName(context)+"-"+ CustomActivityOnCrash.getDeviceModelName();
        bean.setCreate_time(System.currentTimeMillis()+"");
        LogListManager.getInstance(context).insert(bean);
        return true;
    }

    public void collectCrashDeviceInfo(Context ctx) {
        // Reads every declared field of Build by reflection, such as MODEL or BRAND, and appends
        // each one as [NAME:value]. A field that cannot be read is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                crashInfo += "[" + field.getName() + ":" + field.get(null) + "]";
                if (DebugUtil.isDebug) {
                    LogUtils.d(TAG, field.getName() + " : " + field.get(null));
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "Error while collect crash info" + e);
            }
        }
    }

    private String buildStackTrace(Throwable ex) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        // printStackTrace writes the top exception first. The loop then walks getCause until it
        // reaches null, printing each cause into the same writer and recording its toString in
        // exceptionName.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            exceptionName = cause.toString();
            DebugUtil.printDebugInfo("FIND_ERROR_COUSE cause = " + exceptionName+"\\\\\\\\\\end--cause");
            cause = cause.getCause();
        }
        String result = stringWriter.toString();
        printWriter.close();


        //提取第一个:冒号之前的内容作为异常名称，没有冒号时为空
        int i = 0;
        // This scan replaces whatever the loop stored, so exceptionName ends up as the text before
        // the first colon of the whole trace. Example: "java.lang.IllegalStateException: bad"
        // yields "java.lang.IllegalStateException".
        for(i=0;i<result.length();i++){
            if(result.charAt(i) == ':'){
                DebugUtil.printDebugInfo("i = "+i);
                break;
            }
        }
        if (i >= result.length()) {
            i = 0;
        }
        exceptionName = result.substring(0, i);


        return result;
    }

    /**
     * 将crash日志写到本地存储
     */
    private void writeCrashLog() {
        if (defaultHandler != null) {
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                //写文件前确保文件夹个文件都存在
                String fpath = CommValues.LOG_PATH;
                File crashFileDir;
                crashFileDir = new File(fpath);
                if (!crashFileDir.exists()) {
                    crashFileDir.mkdirs();
                    //判断文件夹是否创建成功
                    if (crashFileDir.exists()) {
                        System.out.println("mk success!");
                    } else {
                        System.out.println("mk fail!");
                    }
                }
                String full_time = TimeUtil.getCurTime("yyyy_MM_dd");
                DebugUtil.printDebugInfo("local full time = "+full_time);

                //创建Log.log
                File clientsdklog = new File(fpath + "/clientsdklog.log");
                SDK.GetSDK().setServiceLogPath(fpath+"/clientsdklog.log");

                String thisLog = "\n****" + android.os.Build.BRAND + "****\n"
                        + TimeUtil.getTime() + "-->[\n" + crashInfo
                        + "\n" + "]";

                try{
                    FileWriter wr = new FileWriter(clientsdklog, true);
                    wr.write(thisLog);
                    wr.flush();
                    wr.close();
                }catch(IOException e){
                    e.printStackTrace();
                }

                //创建日志文件夹
                File file = new File(CommValues.BBX_PATH + "log/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                //创建文件
                File fileLog = new File(CommValues.BBX_PATH + "log/" + full_time + ".log");
                if (!fileLog.exists()) {
                    try {
                        fileLog.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //往文件里面写东西
                try {
                    FileWriter wr = new FileWriter(fileLog, true);
                    wr.write(thisLog);
                    wr.flush();
                    wr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * synchronized so that two threads crashing together do not run the teardown at once. All
     * activities are finished before System.exit(0) ends the process with status 0.
     */
    private synchronized void exitApp() {
        //退出程序
        ToastUtil.cancelToast();
        AppAcitvityManager.finishAllActivity();
        System.exit(0);
    }


}
