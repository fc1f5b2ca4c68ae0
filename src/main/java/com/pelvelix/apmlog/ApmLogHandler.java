/*
 * Collects app log entries (websocket text, page lifecycle events and crash stack traces), stores
 * them in a Room database and uploads them over HTTP. init must run first: it chains the previous
 * default crash handler, builds the database, starts a worker HandlerThread with its Handler and,
 * when page recording was enabled beforehand, registers activity and fragment lifecycle callbacks.
 * Each cached log becomes message 0 on the worker, which inserts it and, once the pending count
 * reaches a multiple of submitQuantity, marks the pending rows with sendStatus 1 and posts message
 * 2 to upload them. Message 1, sent once when the Handler is created, uploads the rows returned by
 * getAllError. Each row goes out as its own OkHttp request: a reply with code 200 deletes it,
 * while a network failure or any other code sets it back to sendStatus 0.
 */
package com.pelvelix.apmlog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.room.Room;

import com.pelvelix.apmlog.bean.LogMessage;
import com.pelvelix.apmlog.bean.PageBean;
import com.pelvelix.apmlog.constant.LogEnum;
import com.pelvelix.apmlog.room.dao.LogRoomDao;
import com.pelvelix.apmlog.room.database.LogDatabase;
import com.pelvelix.apmlog.room.entity.LogEntity;
import com.pelvelix.utils.DeviceUtils;
import com.pelvelix.utils.RomUtils;
import com.pelvelix.utils.StorageUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志采集工具类
 * <p>
 * 启动日志采集程序：
 * 首先初始化Application初始化{@link ApmLogHandler#init(Context, String, String)}方法
 * 自定义日志采集）:以下两个方法只能初始化接口配置之后使用
 * 1.收集到webSocket日志信息
 * {@link ApmLogHandler#cacheWebsocket(String)}
 * 2.页面日志的采集
 * {@link ApmLogHandler#enablePageRecording(boolean)}默认不开启该功能
 * {@link ApmLogHandler#cachePageData(String)}页面日志
 * <p>
 * 附赠
 * 1.V4版本fragment页面生命周期回调
 * {@link androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks}
 * 2.application级生命周期回调
 * {@link android.app.Application.ActivityLifecycleCallbacks}
 * <p>
 * 本地日志每累计满提交条数（默认5条）上传一次，退出时调用{@link ApmLogHandler#onDestroy()}
 */
public class ApmLogHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Lazily created under the class lock in getInstance; all state below is shared by every
     * caller of the singleton.
     */
    private static ApmLogHandler instance;
    private Context mContext;
    /**
     * Default handler found at init, kept so that crashes are passed on to it after they are
     * logged.
     */
    private Thread.UncaughtExceptionHandler crashHandler;
    /**
     * Worker thread named "systemLog"; every Handler message, and so every queued insert and
     * upload check, runs on it one at a time.
     */
    private HandlerThread localLogThread;
    private Handler mHandler;
    private LogRoomDao roomDao;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Static, so setHttpPost changes the target for every later request; it is read each time
     * sendMessage2Service builds a request.
     */
    private static String postUrl = "https://api.log-service.example/ms-log/ml/v1/add";//发送地址
    /**
     * Batch size, used as the divisor when the worker decides whether to upload.
     */
    private int submitQuantity = 5;//提交条数
    private String userId = "";//用户信息
    private String appChannelId;//应用分组id
    private String dataChannelId;//数据上传id
    /**
     * Activity and fragment entries from resume, each waiting for its matching stop or pause; it
     * stays null unless page recording was on when init ran.
     */
    private List<PageBean> cachePage;//缓存时间
    private boolean isPageEnable;//页面日志采集

    /**
     * 获取单例
     */
    public static ApmLogHandler getInstance() {
        // Takes the class lock on every call, not only on first creation.
        synchronized (ApmLogHandler.class) {
            if (instance == null) {
                instance = new ApmLogHandler();
            }
            return instance;
        }
    }


    /**
     * Read on the worker thread for every inserted row, so the new value applies from the next
     * insert on.
     */
    public void setSumbitQuantity(int quantity) {
        submitQuantity = quantity;
    }

    public void setHttpPost(String httpPost) {
        postUrl = httpPost;
    }

    /**
     * Copied into each entity when it is built, so a change affects only logs created afterwards.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 是否开启缓存页面日志信息
     */
    public ApmLogHandler enablePageRecording(boolean isPageEnable) {
        // Returns this for chaining; it has effect only if called before init, because init reads
        // the flag once to decide on registering callbacks.
        this.isPageEnable = isPageEnable;
        return this;
    }

    /**
     * 存储webSocket消息
     */
    public void cacheWebsocket(String content) {
        // Null or empty content is dropped here, before any entity or message is created.
        if (!TextUtils.isEmpty(content))
            cacheLog(LogEnum.WEBSOCKET.getType(), content);
    }

    /**
     * 存储页面信息：
     * 可接管PageBean实体后存储
     * <p>
     * 当{@link ApmLogHandler#cachePage}
     * 不为空时只存储了，页面启动时间
     * 状态时间以及页面生命周期 ，销毁时间以及
     * 页面浏览时长
     */
    public void cachePageData(String content) {
        // Same path as websocket logs but tagged with the PAGE type; the callbacks below feed it
        // PageBean JSON.
        if (!TextUtils.isEmpty(content))
            cacheLog(LogEnum.PAGE.getType(), content);


    }

    /**
     * Shared by all callbacks and by the upload code to serialize beans, messages and request
     * parameters.
     */
    private Gson localGson = new Gson();
    /**
     * fragment粒度生命周期监听:
     * 兼容V4包
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        // One callback object is reused for every FragmentActivity; only attached, resumed, paused
        // and destroyed record anything, and the other overrides just call super.
        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            super.onFragmentPreAttached(fm, f, context);

        }

        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            super.onFragmentAttached(fm, f, context);
            PageBean pageBean = new PageBean();
            pageBean.setActivityName(f.getClass().getSimpleName());
            pageBean.setLocalClassName(f.getClass().getCanonicalName());
            pageBean.setLifeEvent("onFragmentAttached");
            cachePageData(localGson.toJson(pageBean));
        }

        @Override
        public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            super.onFragmentPreCreated(fm, f, savedInstanceState);
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);

        }

        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            super.onFragmentActivityCreated(fm, f, savedInstanceState);

        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStarted(fm, f);

        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentResumed(fm, f);
            // A resume entry is held only in memory, not written to the log; the later pause reads
            // its timestamp.
            PageBean pageBean = new PageBean();
            pageBean.setActivityName(f.getClass().getSimpleName());
            pageBean.setLocalClassName(f.getClass().getCanonicalName());
            pageBean.setLifeEvent("onFragmentResumed");
            pageBean.setCurrentTime(System.currentTimeMillis());
            if (cachePage != null)
                cachePage.add(pageBean);
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentPaused(fm, f);
            PageBean pageBean = new PageBean();
            pageBean.setActivityName(f.getClass().getSimpleName());
            pageBean.setLocalClassName(f.getClass().getCanonicalName());
            pageBean.setCurrentTime(System.currentTimeMillis());
            pageBean.setLifeEvent("onFragmentPaused");
            PageBean temp = null;
            // Fragments are matched by simple class name, so two fragment classes with the same
            // simple name share one key.
            if (cachePage != null && cachePage.size() > 0) {
                // The loop does not break, so when several entries share a name, the last one
                // copies its time into usingTime and only that one is removed.
                for (PageBean cp : cachePage) {
                    if (cp.getActivityName().equals(pageBean.getActivityName())) {
                        pageBean.setUsingTime(cp.getCurrentTime());
                        temp = cp;
                    }
                }
            }
            if (temp != null && cachePage != null) {
                cachePage.remove(temp);
            }

            // The pause event is written even when no resume entry matched; usingTime is then left
            // unset.
            cachePageData(localGson.toJson(pageBean));

        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStopped(fm, f);

        }

        @Override
        public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
            super.onFragmentSaveInstanceState(fm, f, outState);

        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentViewDestroyed(fm, f);

        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentDestroyed(fm, f);
            // Destroy and attach are logged with no timestamp; getMessageEntity stamps localTime
            // on the entity instead.
            PageBean pageBean = new PageBean();
            pageBean.setActivityName(f.getClass().getSimpleName());
            pageBean.setLocalClassName(f.getClass().getCanonicalName());
            pageBean.setLifeEvent("onFragmentDestroyed");
            cachePageData(localGson.toJson(pageBean));
        }

        @Override
        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentDetached(fm, f);

        }
    };

    /**
     * 停止日志线程
     */
    public void onDestory() {
        // Lets messages already due run, then stops the looper; messages posted after that are not
        // handled.
        if (localLogThread != null)
            localLogThread.quitSafely();
    }

    /**
     * 通用入库
     */
    private void cacheLog(int type, String content) {
        // Type 0 and empty content are rejected, and before init mHandler is null, so the log is
        // silently dropped.
        if (type == 0 || TextUtils.isEmpty(content)) return;
        // The entity, with its device snapshot, is built on the calling thread; only the insert
        // and the batch check run on the worker.
        if (mHandler != null) mHandler.obtainMessage(0, getMessageEntity(type, content)).sendToTarget();

    }

    /**
     * application中初始化
     */
    public void init(Context context, String appChannelId, String dataChannelId) {
        // The channel ids are set before the guard, so a repeated init call still updates them but
        // repeats none of the setup.
        this.appChannelId = appChannelId;
        this.dataChannelId = dataChannelId;
        if (mContext != null || context == null) return;
        mContext = context;
        //异常日志收集
        if (crashHandler == null) {
            // Guarded so this instance is never chained to itself when init runs again.
            crashHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        //初始Room数据
        if (roomDao == null) {
            // Main-thread queries are allowed because uncaughtException inserts directly on
            // whichever thread crashed; destructive migration drops the stored logs when the
            // schema version changes.
            LogDatabase db = Room.databaseBuilder(context.getApplicationContext(),
                    LogDatabase.class, "local_system_log.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
            roomDao = db.roomDao();
        }
        //初始化日期
        if (simpleDateFormat == null)
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSSS");

        // Created at most once and started only when not yet running.
        if (localLogThread == null)
            localLogThread = new HandlerThread("systemLog");
        if (localLogThread != null && !localLogThread.isAlive()) localLogThread.start();
        // Must follow the start above, since the Handler is bound to the worker thread's Looper.
        initHandler();
        // Requires that enablePageRecording(true) was called earlier and that the context passed
        // in is the Application itself; otherwise cachePage stays null and no page callbacks are
        // registered.
        if (context instanceof Application && isPageEnable) {
            cachePage = new ArrayList<>();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    PageBean pageBean = new PageBean();
                    // The fully qualified component class name is the key that pairs a resume with
                    // its stop.
                    pageBean.setActivityName(activity.getComponentName().getClassName());
                    pageBean.setLocalClassName(activity.getLocalClassName());
                    pageBean.setLifeEvent("onActivityCreated");
                    cachePageData(localGson.toJson(pageBean));

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    PageBean pageBean = new PageBean();
                    pageBean.setActivityName(activity.getComponentName().getClassName());
                    pageBean.setLocalClassName(activity.getLocalClassName());
                    pageBean.setLifeEvent("onActivityResumed");
                    pageBean.setCurrentTime(System.currentTimeMillis());
                    // Registration happens on every resume of a FragmentActivity; an earlier
                    // registration of the same callback object is removed first so it is held
                    // once; true makes it also see nested child fragments.
                    if (cachePage != null) cachePage.add(pageBean);
                    // Registration happens on every resume of a FragmentActivity; an earlier
                    // registration of the same callback object is removed first so it is held once;
                    // true makes it also see nested child fragments.
                    if (activity instanceof FragmentActivity) {
                        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
                        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
                    }
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                    // Mirrors the fragment pause path: it finds the stored resume entry for this
                    // activity, copies its time into usingTime, removes it and writes the stop
                    // event.
                    PageBean pageBean = new PageBean();
                    pageBean.setActivityName(activity.getComponentName().getClassName());
                    pageBean.setLocalClassName(activity.getLocalClassName());
                    pageBean.setCurrentTime(System.currentTimeMillis());
                    pageBean.setLifeEvent("onActivityStopped");
                    PageBean temp = null;
                    if (cachePage != null && cachePage.size() > 0) {
                        // With no break, if an activity resumed twice without a stop, the later of
                        // the two entries is the one used and removed.
                        for (PageBean cp : cachePage) {
                            if (cp.getActivityName().equals(pageBean.getActivityName())) {
                                pageBean.setUsingTime(cp.getCurrentTime());
                                temp = cp;
                            }
                        }
                    }
                    if (temp != null && cachePage != null) {
                        cachePage.remove(temp);
                    }

                    cachePageData(localGson.toJson(pageBean));

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    PageBean pageBean = new PageBean();
                    pageBean.setActivityName(activity.getComponentName().getClassName());
                    pageBean.setLocalClassName(activity.getLocalClassName());
                    pageBean.setLifeEvent("onActivityDestroyed");
                    cachePageData(localGson.toJson(pageBean));
                }
            });
        }
    }

    /**
     * Same behaviour as onDestory: the worker stops after the messages already due.
     */
    public void onDestroy() {
        if (localLogThread != null) localLogThread.quitSafely();
    }


    /**
     * 异常信息获取
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //异常堆栈信息获取
        LogEntity error;
        // printStackTrace writes the whole trace, including any cause chain, into the string.
        StringWriter stringWriter = new StringWriter();
        e.printStackTrace(new PrintWriter(stringWriter));
        String content = stringWriter.toString();
        if (!TextUtils.isEmpty(content)) {
            // The trace is capped at 2500 characters, and the row is inserted directly on the
            // crashing thread so it is stored before the previous handler runs, which usually ends
            // the process; no upload check runs for it here.
            if (content != null && content.length() > 2500)
                error = getMessageEntity(LogEnum.ERROR.getType(), content.substring(0, 2500));
            else
                error = getMessageEntity(LogEnum.ERROR.getType(), content);

        } else error = null;
        //日志入库
        if (roomDao != null && error != null)
            roomDao.insertLogEntity(error);
        //交给原有的异常处理器
        if (crashHandler != null) crashHandler.uncaughtException(t, e);
    }


    /**
     * 初始化内部类
     */
    private void initHandler() {
        // Built only once; messages 0 to 2 all run on the worker Looper, so the database work in
        // them is serialized.
        if (localLogThread != null && mHandler == null)
            mHandler = new Handler(localLogThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // 0 inserts one entity and may start a batch, 1 uploads the rows from
                    // getAllError, and 2 uploads the list it carries.
                    switch (msg.what) {
                        case 0: {
                            LogEntity entity = (LogEntity) msg.obj;
                            if (entity == null || roomDao == null) break;
                            // Content over 3000 characters is cut to its first 3000, so rows of
                            // any length can be stored.
                            if (!TextUtils.isEmpty(entity.content) && entity.content != null && entity.content.length() > 3000)
                                entity.content = entity.content.substring(0, 3000);
                            //入库
                            long state = roomDao.insertLogEntity(entity);
                            //待发送条数满足提交条数时出库上传
                            if (state > 0) {
                                int pendLogs = roomDao.getPendStatusCount();
                                // Uploads only when the pending count is a positive multiple of
                                // submitQuantity: with 5, counts 5 and 10 start a batch, and 6 to
                                // 9 do not.
                                if (pendLogs >= submitQuantity && pendLogs % submitQuantity == 0) {
                                    List<LogEntity> data = roomDao.getRemainingDatas();
                                    if (data != null && data.size() > 0)
                                        for (LogEntity value : data) {
                                            // The status is stored as 1 before the upload starts;
                                            // the response callbacks set it back to 0 when a send
                                            // fails.
                                            value.sendStatus = 1;
                                        }
                                    roomDao.updateSystemLogs(data);
                                    // Posted to the same queue, so the upload runs after the
                                    // current message finishes, with the same list object.
                                    if (mHandler != null) mHandler.obtainMessage(2, data).sendToTarget();
                                }
                            }

                        }
                        break;
                        case 1:
                            // Runs once per Handler creation, that is at the first init.
                            if (roomDao != null) {
                                List<LogEntity> data = roomDao.getAllError();
                                if (data != null && data.size() > 0)
                                    sendMessage2Service(data);
                            }
                            break;
                        case 2:
                            if (roomDao != null) {
                                List<LogEntity> data0 = (List<LogEntity>) msg.obj;
                                sendMessage2Service(data0);
                            }
                            break;
                    }
                }
            };

        if (mHandler != null)
            mHandler.sendEmptyMessage(1);

    }

    /**
     * 发送消息
     */
    private void sendMessage2Service(List<LogEntity> datas) {
        // One request is sent per entity, each on a new OkHttpClient, and the level and module
        // fields are fixed strings.
        if (datas == null) return;
        for (int i = 0; i < datas.size(); i++) {
            LogEntity item = datas.get(i);
            LogMessage msg = new LogMessage();
            msg.setLevel("INFO");
            msg.setBizModule("android_oa");
            msg.setBizOper("websocket");
            msg.setBizParams("receiver");
            msg.setRspResult(localGson.toJson(item));
            OkHttpClient client = new OkHttpClient();
            Map<String, String> params = new HashMap<>();
            params.put("appChannelId", appChannelId);
            params.put("dataChannelId", dataChannelId);
            // Because params maps String to String, data is itself a JSON string, and it holds
            // rspResult, which is the entity's own JSON, so the entity is encoded three levels
            // deep.
            params.put("data", localGson.toJson(msg));
            RequestBody requestBody = RequestBody.create(localGson.toJson(params), MediaType.parse("application/json; charset=utf-8"));
            Request request = new Request.Builder().url(postUrl).post(requestBody).build();
            Call call = client.newCall(request);
            // enqueue returns at once, and the callbacks run on OkHttp's threads rather than the
            // worker, so their DAO calls run alongside the worker's.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure returns the row to sendStatus 0 so it counts as pending
                    // again.
                    if (roomDao != null) {
                        LogEntity entity = roomDao.getSystemLogWith(item.id);
                        entity.sendStatus = 0;
                        roomDao.updateSystemLog(entity);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check; a non-2xx reply, a body without a
                    // code field or a body that fails JSON parsing leaves the row at sendStatus 1.
                    String resultData = response.body().string();
                    if (response.isSuccessful()) {
                        if (!TextUtils.isEmpty(resultData))
                            try {
                                JSONObject object = new JSONObject(resultData);
                                if (object.has("code")) {
                                    // The code field in the body decides the result, not the HTTP
                                    // status: 200 deletes the row by id, and any other value
                                    // resets it to 0.
                                    if (object.optInt("code") == 200) {//成功
                                        if (roomDao != null)
                                            roomDao.deleteSystemLogWith(item.id);
                                    } else {
                                        if (roomDao != null) {
                                            LogEntity entity = roomDao.getSystemLogWith(item.id);
                                            entity.sendStatus = 0;
                                            roomDao.updateSystemLog(entity);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }
                }
            });
        }
    }

    /**
     * 动态数据或者信息
     */

    private LogEntity getMessageEntity(int type, String content) {
        // Uses mContext, which is set in init before mHandler and the crash handler exist, so both
        // callers run only after init.
        LogEntity entity = new LogEntity();
        entity.content = content;
        entity.type = type;
        //时间
        if (simpleDateFormat != null)
            entity.localTime = simpleDateFormat.format(Calendar.getInstance().getTime());
        // Brand and model come from android.os.Build, while ROM name and version come from
        // RomUtils.
        entity.brand = Build.BRAND;
        entity.model = Build.MODEL;
        entity.system = RomUtils.getRomInfo().getName();
        //基础信息获取
        entity.systemVersion = RomUtils.getRomInfo().getVersion();
        entity.versionCode = DeviceUtils.getVersionCode(mContext);
        entity.versionName = DeviceUtils.getVersionName(mContext);
        entity.packageName = mContext.getPackageName();
        entity.screenWidth = DeviceUtils.getScreenWidth(mContext);
        entity.screenHeight = DeviceUtils.getScreenHeight(mContext);

        // Masks uiMode down to its night bits: the result is 1 only when they equal
        // UI_MODE_NIGHT_YES, and 0 for any other value.
        entity.nightMode = (mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
        // These Runtime figures describe this process's Java heap in bytes: maxMemory is the limit
        // and freeMemory is the free part of the heap already allocated.
        entity.maxMemory = Runtime.getRuntime().maxMemory();
        entity.totlMemory = Runtime.getRuntime().maxMemory();
        entity.availMemory = Runtime.getRuntime().freeMemory();
        entity.totalStorage = StorageUtils.getTotalExternalMemorySize();
        entity.availStorage = StorageUtils.getAvailableExternalMemorySize();
        // A new random UUID is made for every entity, so it tells log rows apart, not devices.
        entity.systemUuid = UUID.randomUUID().toString();
        entity.userId = userId;
        return entity;
    }


}
