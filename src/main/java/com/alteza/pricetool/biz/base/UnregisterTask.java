package com.alteza.pricetool.biz.base;

import com.alteza.common.module.net.request.RequestRouter;

class UnregisterTask implements Runnable {
    final BaseFragment listener;

    UnregisterTask(BaseFragment listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Throws ClassCastException if the fragment is not that listener type.
        RequestRouter.getInstance().removeListener((com.alteza.common.lib.datadroid.request.NetworkListener) listener);
    }
}
