/*
 * Runs the same upload cycle as LogTask, under its own class and its own handler. Each run ensures
 * the log file exists, reads a capped batch of leading lines and records its size in count_line.
 * It sends the batch with the uid and app version as JSON, and when the reply's status is 0 it
 * removes exactly count_line lines from the top of the file. Each follow-up attempt is a new
 * ServiceLogTask started from handler after a delay. A run that exits early, or that gets a
 * non-zero status, leaves nothing scheduled.
 */
package com.dranevo.api.sdk.net.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.Log;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.lh.baseutil.sdk.SDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceLogTask extends Thread {
	/**
	 * Only messages carrying this code make handler start another task.
	 */
	private final int LOGSEND_MESSAGE = 1200;
	public Context context;
	public String uid;
	public String path;
	public String version;
	public int count_line = 0;

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == LOGSEND_MESSAGE) {
				new ServiceLogTask(context, uid, path).start();
			}
		};
	};

	public ServiceLogTask(Context context, String uid, String path) {
		this.context = context;
		this.uid = uid;
		this.path = path;
	}

	/**
	 * uid and path stay null with this constructor and must be set through the public fields
	 * before start.
	 */
	public ServiceLogTask(Context context) {
		this.context = context;
	}

	/**
	 * Called when the server reply fails JSON parsing. It empties an existing file by writing
	 * nothing over it without append, and creates the file otherwise.
	 */
	private void del() {
		File file = new File(path);
		if (file.exists()) {
			FileWriter filerWriter;
			try {
				filerWriter = new FileWriter(file);
				filerWriter.write("");
				filerWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			newLogFile();
		}
	}

	/**
	 * The size comes from available() on a new stream. For a missing file it creates the file and
	 * returns 0. run ignores the size and relies on the creation.
	 */
	private static long getFileSize(File path) throws Exception {
		FileInputStream fis = null;
		long size = 0;
		if (path.exists()) {
			fis = new FileInputStream(path);
			size = fis.available();
			fis.close();
		} else {
			path.createNewFile();
		}
		return size;
	}

	/**
	 * 删除文件开头已上传的日志行，保留其余内容
	 */
	public synchronized boolean deleteLine(int line) {
		StringBuffer buffer = new StringBuffer();
		File file;
		try {
			file = new File(path);
			FileReader fileReader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			int i = 1;
			while (bufferedReader.ready()) {
				if (i <= line) {
					bufferedReader.readLine();
					i++;
				} else {
					buffer.append(bufferedReader.readLine() + "\n");
				}
			}
			bufferedReader.close();
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(buffer.toString());
			fileWriter.close();
			return true;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	/**
	 * POST方式提交
	 *
	 * @return null:失败。 有内容：服务器返回的数据
	 */
	protected String getContentWithPOST(String content) {
		// Stays null unless the request completes, so any thrown exception makes run retry in ten
		// minutes.
		String result = null;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			StringEntity entity = new StringEntity(content, HTTP.UTF_8);
			HttpPost httpPost = new HttpPost(HttpComm.API_LOG_UP);
			httpPost.setEntity(entity);
			// Timeouts come from HttpComm and are applied to the client before execute.
			httpClient.getParams().setParameter("Accept-Encoding", "gzip, deflate");
			httpClient.getParams().setParameter("http.connection.timeout", HttpComm.CONNECTION_TIMEOUT);
			httpClient.getParams().setParameter("http.socket.timeout", HttpComm.SO_TIMEOUT);
			HttpResponse response = httpClient.execute(httpPost);
			int resposecode = response.getStatusLine().getStatusCode();
			LogUtils.debug("[responseCode:]->[" + resposecode + "]");
			LogUtils.e("lbb", "[responseCode:]->[" + resposecode + "]");
			// The body is returned for any HTTP status; run decides success from the JSON status
			// field alone.
			result = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	/**
	 * Reads from the top of the file, counting each appended line in count_line. The loop breaks
	 * once the count exceeds Config.UP_LOG_MAX_LINE, so the batch holds at most that limit plus
	 * one line.
	 */
	public synchronized String getLogLines() {
		File file = null;
		StringBuffer buffer = new StringBuffer();
		BufferedReader br;
		try {
			file = new File(path);
			br = new BufferedReader(new FileReader(file));
			// Reset per call because deleteLine later removes exactly this many lines.
			count_line = 0;
			String temp = null;
			while ((temp = br.readLine()) != null) {
				buffer.append(temp);
				buffer.append("\n");
				count_line++;
				if (count_line > Config.UP_LOG_MAX_LINE) {
					break;
				}
			}
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return buffer.toString();
	}

	/**
	 * 描述：日志文件不存在时创建该文件
	 */
	public void newLogFile() {
		File file = null;
		try {
			file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		File file = new File(path);
		try {
			getFileSize(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// No network or an empty uid ends the run with nothing rescheduled.
			if (SystemUtil.getNetworkStatus(context) == false) {
				return;
			}
			Log model = new Log();
			model.uid = uid;
			if (TextUtils.isEmpty(model.uid)) {
				return;
			}
			model.version = SystemUtil.getAppVersionName(this.context);
			model.data = getLogLines();
			if (model.data == null || TextUtils.isEmpty(model.data)) {
				// Ten minutes (600000 ms) before retrying an empty batch.
				handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 10 * 60 * 1000);
				return;
			}
			model.encode();
			JsonBuild comm = new JsonBuild();
			String result = getContentWithPOST(comm.setModel(model).getJsonString());
			if (result == null) {
				handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 10 * 60 * 1000);
				return;
			}
			JSONObject json;
			try {
				// On a parse failure the body is replaced by SDK.decrypt's output and parsed again
				// at the next statement. If that also fails, JSONException reaches the outer catch
				// and the log is cleared.
				json = new JSONObject(result);
			} catch (Exception e) {
				result = SDK.decrypt(result);
				e.printStackTrace();
			}

			json = new JSONObject(result);
			if (json.has("status") && json.getInt("status") == 0) {
				try {
					if (deleteLine(count_line)) {
						// A batch of 190 or more lines schedules the next upload in one second,
						// otherwise in ten minutes.
						if (count_line >= 190) {
							handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 1 * 1000);
						} else {
							handler.sendEmptyMessageDelayed(LOGSEND_MESSAGE, 10 * 60 * 1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					del();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			del();
		}
		// Thread.run does nothing here because no Runnable target was given.
		super.run();

	}
}
