/*
 * Uploads the leading lines of a local log file to the log endpoint on a background thread, and
 * removes those lines from the file once the server accepts them. run reads a capped batch with
 * getLogLines, which records the batch size in count_line. It posts the batch as JSON through
 * getContentWithPOST and, when the reply's status is 0, passes count_line to deleteLine. Later
 * uploads are scheduled through handler, which starts a fresh task with the same context, uid and
 * path. The chain continues until a run finishes without posting a delayed message.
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

public class LogTask extends Thread {
	/**
	 * Message code for handler; no other value starts a new upload task.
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
				new LogTask(context, uid, path).start();
			}
		};
	};

	public LogTask(Context context, String uid, String path) {
		this.context = context;
		this.uid = uid;
		this.path = path;
	}

	/**
	 * This form leaves uid and path unset, so both public fields must be assigned before start is
	 * called.
	 */
	public LogTask(Context context) {
		this.context = context;
	}

	/**
	 * Truncates the log file by reopening it for writing without append, or creates it when
	 * absent. run calls this when the reply cannot be parsed as JSON, which discards the unsent
	 * lines.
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
	 * Uses the bytes available from a fresh stream as the size, and creates the file when it is
	 * missing. run calls it only so that later reads find an existing file.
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
	 * Posts content as UTF-8 to HttpComm.API_LOG_UP and returns the body whatever the status code
	 * is. Any exception yields null, which run treats as a failed attempt. The finally block shuts
	 * the connection manager down on every path.
	 */
	protected String getContentWithPOST(String content) {
		String result = null;
		HttpClient httpClient = new DefaultHttpClient();
		try {
			StringEntity entity = new StringEntity(content, HTTP.UTF_8);
			HttpPost httpPost = new HttpPost(HttpComm.API_LOG_UP);
			httpPost.setEntity(entity);
			httpClient.getParams().setParameter("Accept-Encoding", "gzip, deflate");
			httpClient.getParams().setParameter("http.connection.timeout", HttpComm.CONNECTION_TIMEOUT);
			httpClient.getParams().setParameter("http.socket.timeout", HttpComm.SO_TIMEOUT);
			HttpResponse response = httpClient.execute(httpPost);
			int resposecode = response.getStatusLine().getStatusCode();
			LogUtils.debug("[responseCode:]->[" + resposecode + "]");
			LogUtils.e("lbb", "[responseCode:]->[" + resposecode + "]");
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
	 * Appends each line with a newline and counts it in count_line. The limit is checked after
	 * appending, so at most Config.UP_LOG_MAX_LINE + 1 lines are returned. An unreadable file
	 * gives an empty string.
	 */
	public synchronized String getLogLines() {
		File file = null;
		StringBuffer buffer = new StringBuffer();
		BufferedReader br;
		try {
			file = new File(path);
			br = new BufferedReader(new FileReader(file));
			// Reset on each call so that the count later given to deleteLine covers only the lines
			// read here.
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
			// With no network, or with an empty uid, run ends without scheduling another attempt.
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
				// 10 * 60 * 1000 ms is ten minutes before the next attempt when there is nothing
				// to send.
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
				// A body that is not JSON is passed through SDK.decrypt and parsed again below. A
				// second failure throws JSONException, and the handler at the end then clears the
				// file.
				json = new JSONObject(result);
			} catch (Exception e) {
				result = SDK.decrypt(result);
				e.printStackTrace();
			}

			json = new JSONObject(result);
			if (json.has("status") && json.getInt("status") == 0) {
				try {
					if (deleteLine(count_line)) {
						// A batch of 190 or more lines schedules the next upload after one second;
						// a smaller batch waits ten minutes. A reply with any status other than 0
						// schedules nothing.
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
		// Thread.run with no Runnable target does nothing.
		super.run();
	}
}
