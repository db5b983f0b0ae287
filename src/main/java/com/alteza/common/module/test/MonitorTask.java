/*
 * Performs one monitoring pass for FxService. It records memory then CPU for each tracked process
 * while holding the list's lock, records network traffic and publishes the report. It then
 * reschedules itself with a 1000 delay for as long as the service is running.
 */
package com.alteza.common.module.test;

import com.alteza.pricetool.async.BackgroundThreadPool;

class MonitorTask implements Runnable {
    final FxService service;

    MonitorTask(FxService service) {
        this.service = service;
    }

    @Override
    public void run() {
        synchronized (service.processes) {
            for (ProcessInfo info : service.processes) {
                service.recordRam(info);
                service.recordCpu(info, service.cpuCount);
            }
        }

        service.recordNetwork();

        service.flushReport();

        if (service.running) {
            BackgroundThreadPool.schedule(1000L, this);
        }
    }
}
