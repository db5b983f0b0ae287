/*
 * Behaves exactly like GjjRequestService, with the same three-thread cap and the same
 * GjjOperationFactory lookup, but as a separate service class it runs as its own RequestService
 * instance.
 */
package com.alteza.common.module.net.service;

import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.module.net.operation.GjjOperationFactory;

/**
 * 与GJJ业务相适应的RequestService，实现了{@link RequestService}定义的GJJ的并发管理和GJJ业务到OPERATION的映射
 */
public class GjjRequestServiceForUpload extends RequestService {

    @Override
    protected int getMaximumNumberOfThreads() {
        return 3;
    }

    @Override
    public Operation getOperationForType(String type) {
        return GjjOperationFactory.getOperationForType(type);
    }
}
