/*
 * Acts as the process-wide request manager, created lazily with double-checked locking. It owns
 * the DataCache that GjjOperation reads and writes, and it picks the service that runs each
 * request by that request's service name.
 */
package com.alteza.common.module.net.request;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.requestmanager.RequestManager;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.module.cache.DataCache;
import com.alteza.common.module.net.service.GjjRequestService;
import com.alteza.common.module.net.service.GjjRequestServiceForUpload;

public final class  RequestRouter
    extends RequestManager
{
    public static final int CACHE_ID = 102400;
    public static final String CACHE_KEY_PREFIX = "request_";
	/**
	 * volatile lets double-checked locking hand other threads a fully constructed instance.
	 */
	private static volatile RequestRouter instance;

    private DataCache cache;

    private RequestRouter()
    {
        super(App.getInstance().getContext());
    }

	public static RequestRouter getInstance() {
		if (instance == null) {
			synchronized (RequestRouter.class) {
				if (instance == null) {
                    instance = new RequestRouter();
				}
			}
		}

		return instance;
	}

    public DataCache getCache()
    {
        // The cache is built on first use. Expired entries are deleted once at creation, then
        // request_ is set as the key prefix before the cache is published to the field.
        if (cache == null)
        {
            DataCache newCache = new DataCache(CACHE_ID);
            newCache.deleteExpired();
            newCache.setKeyPrefix(CACHE_KEY_PREFIX);
            cache = newCache;
        }
        return cache;
    }

    @Override
    public Class<? extends RequestService> getServiceClass(DataDroidRequest request) {
        String serviceName = request.getServiceName();
        return NetConstants.CMD_UPLOAD.equals(serviceName) || NetConstants.CMD_UPLOAD_PREPARE.equals(serviceName) ? GjjRequestServiceForUpload.class : GjjRequestService.class;
    }
}
