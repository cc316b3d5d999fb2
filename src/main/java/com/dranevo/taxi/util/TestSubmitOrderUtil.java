/*
 * Polls a test-task endpoint and submits each returned task as an order, one task at a time. The
 * constructor schedules the first poll; fetchTasks then either starts submitTask at index 0 or
 * reschedules itself after a delay taken from the server or a default. submitTask walks the shared
 * tasks list by calling itself from its callbacks, tries a failing task a second time before
 * moving on, and schedules the next poll after submitDelay once the list is used up.
 * releaseResource clears and nulls the shared Handler, and every scheduling step checks for null
 * so in-flight callbacks stop the cycle.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.os.Handler;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.net.retrofit.TestSubmitOrderBaseResponse;
import com.dranevo.taxi.model.request.TestTaskRequest;
import com.dranevo.taxi.model.response.TestTaskResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;

import java.util.List;

public class TestSubmitOrderUtil {

  private Context context;
  private List<TestTaskResponse.Task> tasks;
  /**
   * Counts failures for the current index; it is reset on success or after a second failure, so
   * each task gets at most two attempts.
   */
  private int failCount = 0;
  /**
   * The no-argument Handler binds to the looper of the thread that constructs this object, so
   * polls run there.
   */
  private Handler handler = new Handler();
  private Runnable pollTask = new Runnable() {
    @Override
    public void run() {
      fetchTasks();
    }
  };
  /**
   * Milliseconds between empty polls; it keeps the last server value, so onError reuses it.
   */
  private int pollDelay = 5000;
  /**
   * Milliseconds to wait after a batch before polling again.
   */
  private int submitDelay;
  private TestTaskRequest request;

  public TestSubmitOrderUtil(Context context) {
    this.context = context;
    if (handler != null) {
      // The first poll runs 10,000 ms after construction.
      handler.postDelayed(pollTask, 10 * 1000);
    }
  }

  private void fetchTasks() {
    // Built once and reused for every poll.
    if (request == null) {
      request = new TestTaskRequest();
    }
    // replace drops every "api/" in the base URL, so "host/api/" becomes "host/pub/task/test".
    String url = Config.getInstance().BASE_URL.replace("api/", "") + "pub/task/test";
    RetrofitClient.getInstance().getApiService()
        .getTestTask(url, request)
        .compose(RxSchedulersHelper.<TestSubmitOrderBaseResponse<TestTaskResponse>>io_main())
        .subscribeWith(new BaseObserver<TestSubmitOrderBaseResponse<TestTaskResponse>>(context, false, false) {
          @Override
          public void onNext(TestSubmitOrderBaseResponse<TestTaskResponse> testTaskResponse) {
            if (testTaskResponse != null && testTaskResponse.getResult() != null
                && testTaskResponse.getResult().getTask() != null
                && testTaskResponse.getResult().getTask().size() > 0) {
              tasks = testTaskResponse.getResult().getTask();
              // The sleep value is in seconds: 3 becomes 3000 ms, and 0 or a negative value falls
              // back to 1000 ms.
              submitDelay = testTaskResponse.getResult().getSleep();
              if (submitDelay <= 0) {
                submitDelay = 1000;
              } else {
                submitDelay = submitDelay * 1000;
              }
              // Polling pauses here and resumes only when submitTask runs past the last index.
              submitTask(0);


            } else {
              if (testTaskResponse != null && testTaskResponse.getExtra() != null) {
                // With no extra, the previous pollDelay stays; a sleep of 0 gives 0 and then the
                // 5000 ms default.
                pollDelay = testTaskResponse.getExtra().getSleep() * 1000;
              }
              if (pollDelay <= 0) {
                pollDelay = 5000;
              }

              if (handler != null) {
                handler.postDelayed(pollTask, pollDelay);
              }
            }
          }

          @Override
          protected void onError(int code, String msg) {
            if (handler != null) {
              handler.postDelayed(pollTask, pollDelay);
            }
          }
        });

  }

  /**
   * An index at or past the end ends the batch and schedules the next poll after submitDelay.
   */
  private void submitTask(final int index) {
    if (tasks == null || index >= tasks.size()) {
      if (handler != null) {
        handler.postDelayed(pollTask, submitDelay);
      }
      return;
    }
    RetrofitClient.getInstance().getApiService()
        .submitTestOrder(tasks.get(index))
        .compose(RxSchedulersHelper.<BaseResponse>io_main())
        .subscribeWith(new BaseObserver<BaseResponse>(context, false, false) {
          @Override
          public void onNext(BaseResponse baseResponse) {
            if (baseResponse != null && baseResponse.getStatus() == 0) {
              failCount = 0;
              // The next submission starts before serveSelf is sent for this task, so both
              // requests run at once; the serveSelf result is ignored.
              submitTask(index + 1);
              RetrofitClient.getInstance().getApiService()
                  .serveSelf(tasks.get(index))
                  .compose(RxSchedulersHelper.<BaseResponse>io_main())
                  .subscribeWith(new BaseObserver<BaseResponse>(context, false, false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    protected void onError(int code, String msg) {

                    }
                  });
            } else {
              // The first failure retries the same index; the second resets the count and skips
              // ahead, so the batch always finishes.
              failCount = failCount + 1;
              if (failCount > 1) {
                failCount = 0;
                submitTask(index + 1);
              } else {
                submitTask(index);
              }
            }
          }

          @Override
          protected void onError(int code, String msg) {
            failCount = failCount + 1;
            if (failCount > 1) {
              failCount = 0;
              submitTask(index + 1);
            } else {
              submitTask(index);
            }
          }
        });
  }

  public void releaseResource() {
    // A null token removes every pending callback, including the poll task
    handler.removeCallbacksAndMessages(null);
    // Pending network callbacks can still fire, and their null checks keep them from scheduling
    // again.
    handler = null;
  }
}
