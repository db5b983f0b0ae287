/*
 * Binds the generic request service to GjjOperationFactory and caps its worker threads at three.
 */
package com.alteza.common.module.net.service;

import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.module.net.operation.GjjOperationFactory;

/**
 * 与GJJ业务相适应的RequestService，实现了{@link RequestService}定义的GJJ的并发管理和GJJ业务到OPERATION的映射
 */
public class GjjRequestService extends RequestService {

    @Override
    protected int getMaximumNumberOfThreads() {
        // Thread limit handed to the RequestService base class.
        return 3;
    }

    @Override
    public Operation getOperationForType(String type) {
        // Each type string is resolved by GjjOperationFactory alone; this class adds no mapping of
        // its own.
        return GjjOperationFactory.getOperationForType(type);
    }
}
