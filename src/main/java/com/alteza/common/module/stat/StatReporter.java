/*
 * Collects analytics reports, queues them in memory, saves them to a table and uploads them in
 * batches. Callers and the image, upload and request callbacks build protobuf messages, check the
 * on/off switch and per-type random sampling, and queue them through addReport or addClickReport.
 * StatSendThread then calls flush, which drains both queues into the table, and send. For each of
 * the four types, send pages through the stored rows once that type's interval has passed, and
 * sends one request per page. Each request is tracked in pendingRequests until its callback; a
 * success deletes the rows it carried, and send waits up to a minute for callbacks before dropping
 * old rows.
 */
package com.alteza.common.module.stat;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.a.a.Analytics;
import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.request.NetworkListener;
import com.alteza.common.lib.network.NetworkInfo;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.upload.UploadStatInfo;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.db.dao.DatabaseCacheFactory;
import com.alteza.common.module.db.dao.ReportStatTable;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.operation.GjjOperation;
import com.alteza.common.module.net.request.NetConstants;
import com.alteza.common.module.net.request.RequestRouter;
import com.alteza.common.module.user.UserInfo;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import gjj.config.config_api.AppReportConfig;
import gjj.monitor.monitor_api.AppBizReport;
import gjj.monitor.monitor_api.AppClickReport;
import gjj.monitor.monitor_api.AppPhotoDownloadReport;
import gjj.monitor.monitor_api.AppPhotoUploadReport;
import gjj.monitor.monitor_api.AppReportReq;

import in.srain.cube.image.impl.ImageDownloadReporter;
import in.srain.cube.image.impl.ImageDownloadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 打点数据上报
 */
public class StatReporter extends StatTask implements NetworkListener, UploadStatListener, GjjOperation.RequestListener, ImageDownloadListener {

    /**
     * Type codes double as the type column in the table, the index into DEFAULT_FREQUENCIES and
     * the key of lastSendTimes, so their values 0 to 3 must stay in step with all three.
     */
    public static final int TYPE_PHOTO_UPLOAD = 0;
    public static final int TYPE_PHOTO_DOWNLOAD = 1;
    public static final int TYPE_CLICK = 2;
    public static final int TYPE_BIZ = 3;

    /**
     * Parameter key under which buildRequest stores the AppReportReq on the request.
     */
    public static final String REPORT_DATA_KEY = "reportData";

    private static final String TAG = "ReportStat#";

    /**
     * Records per page, and so per request, when the config gives no nonzero count.
     */
    private static final int DEFAULT_COUNT = 20;

    /**
     * 默认发送间隔，5分钟
     */
    private static final int DEFAULT_INTERVAL_MS = 1000 * 60 * 5;

    /**
     * Longest time send blocks waiting for callbacks; with SLEEP_STEP_MS of 500 that is at most
     * 120 sleeps.
     */
    private static final int MAX_WAIT_MS = 1000 * 60;

    private static final int SLEEP_STEP_MS = 500;

    /**
     * Default sampling percentages indexed by type: photo uploads and clicks are always kept,
     * photo downloads and biz requests about 5 times in 100.
     */
    private static final int[] DEFAULT_FREQUENCIES = {100, 5, 100, 5};

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile StatReporter instance;

    private final ReportStatTable dao = DatabaseCacheFactory.get(ReportStatTable.class);

    private final Random random = new Random();

    /**
     * Non-click reports waiting for the next flush; concurrent so callbacks on any thread can add
     * while the sending thread drains it.
     */
    private final ConcurrentLinkedQueue<Message> pendingMessages = new ConcurrentLinkedQueue<>();

    /**
     * Click reports waiting for the next flush, kept apart so flush can store them with their own
     * priority.
     */
    private final ConcurrentLinkedQueue<AppClickReport> clickReports = new ConcurrentLinkedQueue<>();

    /**
     * Maps each in-flight request to its id list, e.g. "(3,7,9)", which onRequestFinished deletes
     * from the table. The sending thread fills and clears it while the callbacks on the main thread
     * remove from it.
     */
    private final Map<DataDroidRequest, String> pendingRequests = new ConcurrentHashMap<>();

    /**
     * 1 means enabled; isEnabled checks it before any sampled report is built.
     */
    private int switchState = 1;

    /**
     * Last send time of each type, keyed by type code; a missing entry counts as 0, so the first
     * send of a type is never held back.
     */
    private final SparseArray<Long> lastSendTimes = new SparseArray<>();

    /**
     * Registers itself as the image download listener at construction, so onDownload can fire as
     * soon as the singleton exists.
     */
    private StatReporter(Context context) {
        super(context);
        registerImageListener();
    }

    protected void registerImageListener() {
        ImageDownloadReporter.setListener(this);
    }

    /**
     * Built lazily from the application context on first use; later calls return the same object.
     */
    public static StatReporter getInstance() {
        if (instance == null) {
            synchronized (StatReporter.class) {
                if (instance == null) {
                    instance = new StatReporter(App.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return switchState == 1;
    }

    /**
     * The config gives the interval in seconds, and null or 0 falls back to 5 minutes; e.g.
     * ui_interval 30 gives 30000 ms.
     */
    private int getIntervalMs(int type) {
        AppReportConfig config = getConfig(type);
        return (config == null || config.ui_interval == null || config.ui_interval == 0) ? DEFAULT_INTERVAL_MS : config.ui_interval * 1000;
    }

    /**
     * Page size for one request; null or 0 in the config gives DEFAULT_COUNT.
     */
    private int getCount(int type) {
        AppReportConfig config = getConfig(type);
        return (config == null || config.ui_count == null || config.ui_count == 0) ? DEFAULT_COUNT : config.ui_count;
    }

    /**
     * Sampling percentage for a type: a configured nonzero value wins, otherwise the default for
     * types 0 to 3, and 0 for any other type, which shouldReport never hits.
     */
    private int getFrequency(int type) {
        AppReportConfig config = getConfig(type);
        return (config == null || config.ui_frequency == null || config.ui_frequency == 0) ? ((type >= 0 && type < DEFAULT_FREQUENCIES.length) ? DEFAULT_FREQUENCIES[type] : 0) : config.ui_frequency;
    }

    /**
     * Any other type yields null, which the getters above treat as unset.
     */
    private AppReportConfig getConfig(int type) {
        AppReportConfig config = null;
        switch (type) {
            case TYPE_PHOTO_UPLOAD:
                config = AppConfigManager.getInstance().getPhotoUploadReportConfig();
                break;
            case TYPE_PHOTO_DOWNLOAD:
                config = AppConfigManager.getInstance().getPhotoDownloadReportConfig();
                break;
            case TYPE_CLICK:
                config = AppConfigManager.getInstance().getClickReportConfig();
                break;
            case TYPE_BIZ:
                config = AppConfigManager.getInstance().getBizReportConfig();
                break;
        }
        return config;
    }

    /**
     * Queues a ready message with no sampling or switch check; callers do those. Returns false for
     * null or an unsupported message class, which is then dropped.
     */
    public boolean addReport(Message report) {
        boolean result = false;
        int type = getReportType(report);
        Logger.info("%s add report type %s", TAG, type);
        if (type >= 0) {
            if (type == TYPE_CLICK) {
                // The cast holds because getReportType gives TYPE_CLICK only for AppClickReport.
                clickReports.add((AppClickReport) report);
            } else {
                pendingMessages.add(report);
            }
            result = true;
        }
        return result;
    }

    /**
     * 添加点击报表
     */
    public boolean addClickReport(int id, String msg) {
        boolean result = false;
        Logger.info("%s try add click report, id[%s], msg[%s]", TAG, id, msg);
        // The event always goes to Analytics, whatever the switch or sampling; only the local queue below
        // depends on them.
        if (!TextUtils.isEmpty(msg)) {
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("msg", msg);
            Analytics.onEvent(context, String.valueOf(id), attributes);
        } else {
            Analytics.onEvent(context, String.valueOf(id));
        }
        // Only sampled clicks reach the local queue; e.g. with frequency 100 every click is kept,
        // since nextInt(100) is always below 100.
        if (isEnabled() && shouldReport(TYPE_CLICK)) {
            Logger.info("%s add click report, id[%s], msg[%s]", TAG, id, msg);
            // The report time is in whole seconds since the epoch; the second argument is 1 for
            // every click added here.
            AppClickReport clickReport = new AppClickReport(id, 1, (int) (System.currentTimeMillis() / 1000), msg);
            clickReports.add(clickReport);
            result = true;
        }
        return result;
    }

    /**
     * 添加点击报表
     */
    public boolean addClickReport(int id) {
        return addClickReport(id, null);
    }

    /**
     * Keeps a report when a uniform draw from 0 to 99 is below the percentage: frequency 5 keeps
     * about 5 calls in 100, 100 or more keeps all, and 0 or less keeps none.
     */
    private boolean shouldReport(int type) {
        boolean result = false;
        if (type >= 0) {
            int frequency = getFrequency(type);
            if (frequency > 0) {
                if (random.nextInt(100) < frequency) {
                    Logger.info("%s hit report, rate[%s] type[%s]", TAG, frequency, type);
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Maps a message to its type code by class, or to -1 for null or any other class; addReport
     * treats -1 as unsupported.
     */
    public int getReportType(Message message) {
        int type = -1;
        if (message != null) {
            if (message instanceof AppPhotoUploadReport) {
                type = TYPE_PHOTO_UPLOAD;
            } else if (message instanceof AppPhotoDownloadReport) {
                type = TYPE_PHOTO_DOWNLOAD;
            } else if (message instanceof AppClickReport) {
                type = TYPE_CLICK;
            } else if (message instanceof AppBizReport) {
                type = TYPE_BIZ;
            }
        }
        return type;
    }

    /**
     * 将缓存中队列数据持久化到数据库中
     */
    @Override
    protected void flush() {
        // All rows written by one flush share one insert_time, so removeExpiredData ages them
        // together.
        int totalSize = pendingMessages.size() + clickReports.size();
        if (totalSize > 0) {
            ArrayList<ContentValues> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            Logger.info("%s flush count %s", TAG, totalSize);
            if (clickReports.size() > 0) {
                // Polls until the queue is empty rather than using the size read above, so reports
                // added during the flush are stored now as well.
                while (!clickReports.isEmpty()) {
                    Message message = clickReports.poll();
                    ContentValues values = new ContentValues();
                    values.put("data", message.toByteArray());
                    values.put("priority", StatPriority.LEVEL_TWO);
                    values.put("insert_time", now);
                    values.put("type", TYPE_CLICK);
                    list.add(values);
                }
            }
            if (pendingMessages.size() > 0) {
                while (!pendingMessages.isEmpty()) {
                    Message message = pendingMessages.poll();
                    int type = getReportType(message);
                    ContentValues values = new ContentValues();
                    values.put("data", message.toByteArray());
                    // Non-click rows use their type code as priority, e.g. a biz report is stored
                    // with priority 3.
                    values.put("priority", type);
                    values.put("insert_time", now);
                    values.put("type", type);
                    list.add(values);
                }
            }
            ContentValues[] contentValues = new ContentValues[list.size()];
            // One batch insert covers both queues; the reports have already been polled out of the
            // queues by the time it runs.
            dao.addList(list.toArray(contentValues));
        }
    }

    @Override
    protected void send(int priority) {
        // Nothing is sent, waited for or expired while the table is empty.
        int count = dao.count();
        if (count > 0) {
            Logger.info("%s send , all count[%s]", TAG, count);
            // Each type is gated by its own interval, so one call may send some types and skip
            // others.
            sendByType(TYPE_PHOTO_UPLOAD);
            sendByType(TYPE_PHOTO_DOWNLOAD);
            sendByType(TYPE_CLICK);
            sendByType(TYPE_BIZ);
            int timeCost = 0;
            // Waits in 500 ms steps until every callback has removed its request or 60 seconds
            // pass; an interrupt is only logged and still counts as a step.
            while (pendingRequests.size() > 0 && timeCost < MAX_WAIT_MS) {
                try {
                    Thread.sleep(SLEEP_STEP_MS);
                } catch (InterruptedException e) {
                    Logger.error(e);
                }
                timeCost += SLEEP_STEP_MS;
            }
            // Requests still open after the wait are forgotten, so a late success deletes nothing
            // and those rows are sent again later.
            pendingRequests.clear();
            // Drops rows older than 24 hours (86400000 ms), whether or not they were ever sent.
            dao.removeExpiredData(System.currentTimeMillis() - 86400000L);
        }
    }

    /**
     * Sends every stored row of one type, page by page, once its interval has passed; e.g. with
     * count 20 and pages of 20, 20 and 5 records, three requests go out and the short last page
     * ends the loop without another query.
     */
    private void sendByType(int type) {
        Long lastSendTimeValue = lastSendTimes.get(type);
        long lastSendTime = lastSendTimeValue == null ? 0 : lastSendTimeValue;
        if (System.currentTimeMillis() - lastSendTime >= getIntervalMs(type)) {
            int count = getCount(type);
            // -1 is passed as the cursor for the first page.
            long lastId = -1;
            List<ReportRecord> records = dao.getReportListOnPage(lastId, count, type);
            while (!CommonUtils.isEmpty(records)) {
                sendBatch(records);
                int size = records.size();
                if (size < count) {
                    break;
                }
                // The id of the page's last record becomes the cursor for the next query.
                lastId = records.get(size - 1).id;
                Logger.info("%s send type[%s] , startId[%s]", TAG, type, lastId);
                records = dao.getReportListOnPage(lastId, count, type);
            }
            // The time is recorded even when no rows were found, so the next attempt for this type
            // waits a full interval.
            lastSendTimes.put(type, System.currentTimeMillis());
        }
    }

    /**
     * Packs one page of records into a single AppReportReq grouped by type, and builds the id list
     * that onRequestFinished deletes once the server accepts the request.
     */
    private void sendBatch(List<ReportRecord> records) {
        int count = records.size();
        Logger.info("%s send report, count[%s]", TAG, count);
        AppReportReq.Builder reportReq = new AppReportReq.Builder();
        StringBuilder builder = CommonUtils.obtain().append("(");
        try {
            for (int i = 0; i < count; i++) {
                ReportRecord record = records.get(i);
                // Every id goes into the list, including records of a type the switch below skips,
                // so a success deletes those too.
                builder.append(record.id);
                if (i < count - 1) {
                    builder.append(",");
                }
                switch (record.type) {
                    case TYPE_PHOTO_UPLOAD:
                        // The stored bytes are decoded with Wire into the message class that
                        // matches the record's type column.
                        AppPhotoUploadReport photoUploadReport = new Wire().parseFrom(record.data, AppPhotoUploadReport.class);
                        if (reportReq.rpt_msg_photo_upload_report == null) {
                            reportReq.rpt_msg_photo_upload_report = new ArrayList<>();
                        }
                        reportReq.rpt_msg_photo_upload_report.add(photoUploadReport);
                        break;
                    case TYPE_PHOTO_DOWNLOAD:
                        AppPhotoDownloadReport photoDownloadReport = new Wire().parseFrom(record.data, AppPhotoDownloadReport.class);
                        if (reportReq.rpt_msg_photo_download_report == null) {
                            reportReq.rpt_msg_photo_download_report = new ArrayList<>();
                        }
                        reportReq.rpt_msg_photo_download_report.add(photoDownloadReport);
                        break;
                    case TYPE_CLICK:
                        if (reportReq.rpt_msg_click_report == null) {
                            reportReq.rpt_msg_click_report = new ArrayList<>();
                        }
                        AppClickReport clickReport = new Wire().parseFrom(record.data, AppClickReport.class);
                        reportReq.rpt_msg_click_report.add(clickReport);
                        break;
                    case TYPE_BIZ:
                        AppBizReport bizReport = new Wire().parseFrom(record.data, AppBizReport.class);
                        if (reportReq.rpt_msg_biz_report == null) {
                            reportReq.rpt_msg_biz_report = new ArrayList<>();
                        }
                        reportReq.rpt_msg_biz_report.add(bizReport);
                        break;
                    default:
                        break;
                }
            }
            String tag = builder.append(")").toString();
            DataDroidRequest request = buildRequest(reportReq.build());
            // Registration lets send() wait for this request and lets onRequestFinished find the
            // ids to delete; it comes first, as the answer may arrive before execute returns.
            pendingRequests.put(request, tag);
            RequestRouter.getInstance().execute(request, this);
            Logger.info("%s send report, after merger count[%s], execute request %s", TAG, count, request);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onRequestFinished(DataDroidRequest request, Bundle resultData) {
        Logger.info("onRequestFinished ", TAG);
        final String ids = pendingRequests.get(request);
        pendingRequests.remove(request);
        // null once send() stopped waiting and cleared the map: those rows go out again later
        if (ids != null) {
            dao.remove(ids);
        }
    }

    @Override
    public void onRequestError(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
        Logger.info("%s onRequestError errorType[%s], statusCode[%s]", TAG, errorType, statusCode);
        // On error the rows are left in the table, so a later send retries them until they expire.
        pendingRequests.remove(request);
    }

    /**
     * Uses the same command constant as command and operation; static, so a request can be built
     * without the singleton.
     */
    public static DataDroidRequest buildRequest(AppReportReq reportReq) {
        DataDroidRequest request = new DataDroidRequest(NetConstants.CMD_APP_REPORT);
        request.setOperation(NetConstants.CMD_APP_REPORT);
        request.putParam(REPORT_DATA_KEY, reportReq);
        return request;
    }

    @Override
    public void onDownload(String serverIp, long timestamp, String imgUrl, Integer photoSize, Integer cost, Integer clientErrcode, Integer serverErrcode, String msg, boolean forceReport) {
        // forceReport skips sampling but not the switch; the network info is read when the report
        // is built.
        if (isEnabled() && (forceReport || shouldReport(TYPE_PHOTO_DOWNLOAD))) {
            NetworkInfo networkInfo = NetworkMonitor.getInstance().getNetworkInfo();
            AppPhotoDownloadReport report = new AppPhotoDownloadReport.Builder()
                    .i_client_errcode(clientErrcode)
                    .i_server_errcode(serverErrcode)
                    .str_msg(msg)
                    .str_client_ip(networkInfo.getClientIp())
                    .str_photo_url(imgUrl)
                    .str_server_ip(serverIp)
                    .ui_download_cost(cost)
                    .ui_network(networkInfo.getNetworkType())
                    .ui_photo_size(photoSize)
                    .ui_time(timestamp)
                    .build();
            addReport(report);
        }
    }

    @Override
    public void onRequestComplete(int requestId, String reqCmd, String serverIp, Integer serverPort, long time, Integer requestCost, Integer requestSize, Integer responseSize, Integer clientErrcode, Integer serverErrcode, String msg, boolean forceReport) {
        // Biz report for a finished network request; forceReport skips sampling, and the uid is
        // set only when a current user exists.
        if (isEnabled() && (forceReport || shouldReport(TYPE_BIZ))) {
            AppBizReport.Builder builder = new AppBizReport.Builder();
            UserInfo userInfo = App.getUserManager().getCurrentUser();
            if (userInfo != null) {
                builder.str_req_uid(userInfo.uid);
            }
            builder.ui_req_serial_number(requestId);
            builder.str_req_cmd(reqCmd);
            builder.i_client_errcode(clientErrcode);
            builder.i_server_errcode(serverErrcode);
            NetworkInfo networkInfo = NetworkMonitor.getInstance().getNetworkInfo();
            builder.str_client_ip(networkInfo.getClientIp());
            builder.str_msg(msg);
            builder.str_server_ip(serverIp);
            builder.ui_network(networkInfo.getNetworkType());
            builder.ui_request_cost(requestCost);
            builder.ui_request_size(requestSize);
            builder.ui_response_size(responseSize);
            builder.ui_server_port(serverPort);
            builder.ui_time(time);
            addReport(builder.build());
        }
    }

    @Override
    public void onPhotoUploaded(String serverIp, int serverPort, UploadStatInfo info, Integer clientErrcode, Integer serverErrcode, String msg, boolean forceReport) {
        // A null info drops the report, since the size and timing fields all come from it.
        if (isEnabled() && info != null && (forceReport || shouldReport(TYPE_PHOTO_UPLOAD))) {
            AppPhotoUploadReport.Builder builder = new AppPhotoUploadReport.Builder();
            builder.i_client_errcode(clientErrcode);
            builder.i_server_errcode(serverErrcode);
            builder.ui_compressed_width(info.compressedWidth);
            builder.ui_compressed_height(info.compressedHeight);
            builder.ui_original_width(info.originalWidth);
            builder.ui_original_height(info.originalHeight);
            NetworkInfo networkInfo = NetworkMonitor.getInstance().getNetworkInfo();
            builder.str_client_ip(networkInfo.getClientIp());
            builder.str_compress_md5(info.compressMd5);
            builder.str_msg(msg);
            builder.str_server_ip(serverIp);
            builder.str_token(info.token);
            builder.ui_compress_cost(info.compressCost);
            builder.ui_compress_quality((int) info.compressQuality);
            builder.ui_compress_size(info.compressSize);
            builder.ui_connect_cost(info.connectCost);
            builder.ui_network(networkInfo.getNetworkType());
            builder.ui_original_size(info.originalSize);
            // An end time of 0 gives a cost of 0; otherwise the cost is end minus start cast to
            // int, e.g. a start of 1000 and an end of 1350 give 350.
            if (info.prepareUploadEnd != 0) {
                builder.ui_prepare_upload_cost((int) (info.prepareUploadEnd - info.prepareUploadStart));
            } else {
                builder.ui_prepare_upload_cost(0);
            }
            builder.ui_retry_times(info.retryTimes);
            builder.ui_server_port(serverPort);
            if (info.serverUploadEnd != 0) {
                builder.ui_server_upload_cost((int) (info.serverUploadEnd - info.serverUploadStart));
            } else {
                builder.ui_server_upload_cost(0);
            }
            builder.ui_time(info.time);
            addReport(builder.build());
        }
    }
}
